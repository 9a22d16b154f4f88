// A stand-in for the Firebase realtime database's DataSnapshot: an immutable copy of one node of the in-memory tree.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;
    private final String orderBy;

    DataSnapshot(String key, Object value, String orderBy) {
        this.key = key;
        this.value = value;
        this.orderBy = orderBy;
    }

    public String getKey() {
        return key;
    }

    /** Long, Double, String, Boolean, a HashMap of those, or null when the node does not exist. */
    public Object getValue() {
        // A node with children always comes back as a HashMap here, unlike Firebase, which returns
        // a List when the keys are mostly consecutive integers from 0.
        return FirebaseDatabase.copy(value);
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        List<String> keys = DatabaseReference.split(path);
        for (String k : keys) node = node instanceof Map ? ((Map<?, ?>) node).get(k) : null;
        return new DataSnapshot(keys.get(keys.size() - 1), node, null);
    }

    /** Children by key (integer keys first, by number), or by the value of the child orderByChild named. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) children.add(new DataSnapshot((String) e.getKey(), e.getValue(), null));
        }
        Comparator<DataSnapshot> byKey = (a, b) -> compareKeys(a.key, b.key);
        children.sort(orderBy == null ? byKey : Comparator.<DataSnapshot>comparingInt(s -> rank(s.child(orderBy).value))
                .thenComparing((a, b) -> compareValues(a.child(orderBy).value, b.child(orderBy).value)).thenComparing(byKey));
        return children;
    }

    private static Long asInt(String key) {
        try {
            long n = Long.parseLong(key);
            return n >= Integer.MIN_VALUE && n <= Integer.MAX_VALUE && String.valueOf(n).equals(key) ? n : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static int compareKeys(String a, String b) {
        Long x = asInt(a), y = asInt(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    }

    // Missing values sort first, then false, true, numbers, strings, objects.
    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return (Boolean) v ? 2 : 1;
        if (v instanceof Number) return 3;
        return v instanceof String ? 4 : 5;
    }

    private static int compareValues(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String && b instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }
}
