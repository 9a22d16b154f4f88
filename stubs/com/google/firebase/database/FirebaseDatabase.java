// A stand-in for the Firebase realtime database: one in-memory tree per process, with value listeners.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;
    /**
     * The tree lives only in memory and starts empty in each process, unlike Firebase, which syncs
     * with a server and can cache on disk.
     */
    private final Map<String, Object> root = new HashMap<>();
    private final List<Object[]> registrations = new ArrayList<>(); // {Query, ValueEventListener}
    private final Handler main = new Handler(Looper.getMainLooper());

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    void post(Runnable r) {
        main.post(r);
    }

    synchronized DataSnapshot snapshot(Query q) {
        List<String> path = q.path;
        return new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), copy(valueAt(path)), q.orderBy);
    }

    /**
     * onCancelled is never called here, unlike Firebase, which calls it when reading is denied.
     */
    synchronized void listen(Query q, ValueEventListener l, boolean once) {
        if (!once) registrations.add(new Object[]{q, l});
        DataSnapshot s = snapshot(q);
        post(() -> l.onDataChange(s));
    }

    synchronized void unlisten(Query q, ValueEventListener l) {
        registrations.removeIf(r -> r[0].equals(q) && r[1] == l);
    }

    /** Writes each (relative path, value) pair below base ("" is base itself), then tells the listeners whose data changed. */
    synchronized void write(List<String> base, Map<String, Object> values) {
        List<Object[]> affected = new ArrayList<>();
        for (Object[] r : registrations) affected.add(new Object[]{r[0], r[1], copy(valueAt(((Query) r[0]).path))});
        Map<List<String>, Object> normalized = new HashMap<>();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            List<String> path = new ArrayList<>(base);
            if (!e.getKey().isEmpty()) path.addAll(DatabaseReference.split(e.getKey()));
            normalized.put(path, normalize(e.getValue()));
        }
        // Paths are applied in hash order with no overlap check, unlike Firebase, which rejects an
        // update whose paths nest inside one another.
        for (Map.Entry<List<String>, Object> e : normalized.entrySet()) set(e.getKey(), e.getValue());
        for (Object[] a : affected) {
            Query q = (Query) a[0];
            if (!Objects.equals(a[2], valueAt(q.path))) {
                ValueEventListener l = (ValueEventListener) a[1];
                DataSnapshot s = snapshot(q);
                post(() -> l.onDataChange(s));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Object valueAt(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<String, Object>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private void set(List<String> path, Object value) {
        if (path.isEmpty()) {
            root.clear();
            if (value instanceof Map) root.putAll((Map<String, Object>) value);
            return;
        }
        List<Map<String, Object>> parents = new ArrayList<>();
        Map<String, Object> node = root;
        for (String key : path.subList(0, path.size() - 1)) {
            parents.add(node);
            Object next = node.get(key);
            if (!(next instanceof Map)) {
                if (value == null) return;
                next = new HashMap<String, Object>();
                node.put(key, next);
            }
            node = (Map<String, Object>) next;
        }
        String last = path.get(path.size() - 1);
        if (value == null) node.remove(last); else node.put(last, value);
        // A node left without children no longer exists.
        for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
            parents.get(i).remove(path.get(i));
            node = parents.get(i);
        }
    }

    /** The forms the database keeps: Long, Double, String, Boolean and maps of them; null removes. */
    @SuppressWarnings("unchecked")
    private static Object normalize(Object v) {
        if (v == null || v instanceof String || v instanceof Boolean) return v;
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            return d == Math.rint(d) && !Double.isInfinite(d) ? (Object) (long) d : (Object) d;
        }
        if (v instanceof Number) return ((Number) v).longValue();
        Map<String, Object> map = new HashMap<>();
        if (v instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) map.put(String.valueOf(e.getKey()), e.getValue());
        } else if (v instanceof List || v instanceof Object[]) {
            List<?> list = v instanceof List ? (List<?>) v : Arrays.asList((Object[]) v);
            for (int i = 0; i < list.size(); i++) map.put(String.valueOf(i), list.get(i));
        } else {
            // Any other object ends here, unlike Firebase, which writes a plain Java object
            // through its public fields and getters.
            throw new IllegalArgumentException("Unsupported value type: " + v.getClass().getName());
        }
        Map<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            Object n = normalize(e.getValue());
            if (n != null) out.put(e.getKey(), n);
        }
        return out.isEmpty() ? null : out;
    }

    @SuppressWarnings("unchecked")
    static Object copy(Object v) {
        if (!(v instanceof Map)) return v;
        HashMap<String, Object> out = new HashMap<>();
        for (Map.Entry<String, Object> e : ((Map<String, Object>) v).entrySet()) out.put(e.getKey(), copy(e.getValue()));
        return out;
    }
}
