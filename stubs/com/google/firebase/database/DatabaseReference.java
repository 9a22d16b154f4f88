// A stand-in for the Firebase realtime database's DatabaseReference: writes go to the in-memory tree.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class DatabaseReference extends Query {

    public interface CompletionListener {
        void onComplete(DatabaseError error, DatabaseReference ref);
    }

    DatabaseReference(FirebaseDatabase db, List<String> path) {
        super(db, path, null);
    }

    static List<String> split(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) keys.add(key);
        }
        if (keys.isEmpty()) throw new IllegalArgumentException("Invalid path: '" + path + "'");
        return keys;
    }

    public DatabaseReference child(String pathString) {
        List<String> p = new ArrayList<>(path);
        p.addAll(split(pathString));
        return new DatabaseReference(db, p);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        // The write lands at once and the task is already complete here, unlike Firebase, where
        // the task completes when the server confirms the write.
        db.write(path, update);
        return Tasks.forResult(null);
    }

    public void updateChildren(Map<String, Object> update, CompletionListener listener) {
        db.write(path, update);
        if (listener != null) db.post(() -> listener.onComplete(null, this));
    }

    public Task<Void> removeValue() {
        db.write(path, Collections.singletonMap("", null));
        return Tasks.forResult(null);
    }

    public void removeValue(CompletionListener listener) {
        removeValue();
        if (listener != null) db.post(() -> listener.onComplete(null, this));
    }
}
