// A stand-in for the Firebase realtime database's Query: a path in the in-memory tree, optionally ordered by a child.
package com.google.firebase.database;

import java.util.List;
import java.util.Objects;

public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    final String orderBy;

    Query(FirebaseDatabase db, List<String> path, String orderBy) {
        this.db = db;
        this.path = path;
        this.orderBy = orderBy;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.listen(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        db.listen(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        db.unlisten(this, listener);
    }

    public Query orderByChild(String child) {
        // A second ordering replaces the first here, unlike Firebase, which throws when a query is
        // already ordered.
        return new Query(db, path, child);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Query && ((Query) o).path.equals(path) && Objects.equals(((Query) o).orderBy, orderBy);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, orderBy);
    }
}
