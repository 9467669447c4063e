// Stand-in for the Firebase Realtime Database client, which no registry here serves: one
// JSON-like tree held in memory for the process (maps and leaves), with its listeners.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private final Map<String, Object> root = new TreeMap<>();
    private final List<Object[]> valueListeners = new ArrayList<>();
    private final List<Object[]> childListeners = new ArrayList<>();
    private long pushed;

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    String nextPushKey() {
        // Keys are a counter padded to 15 digits after '-', so they sort in push order; Firebase's
        // own push keys are built from time and random characters instead.
        return String.format("-%015d", ++pushed);
    }

    /** The value stored at path: a leaf, a map of children, or null. */
    Object read(String path) {
        Object node = root;
        for (String key : keys(path)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    void addValueListener(String path, ValueEventListener listener) {
        valueListeners.add(new Object[]{path, listener});
        // This stub calls the listener at once, inside this call; the Firebase client delivers
        // value events later on the main thread.
        listener.onDataChange(new DataSnapshot(read(path)));
    }

    void addChildListener(String path, ChildEventListener listener) {
        childListeners.add(new Object[]{path, listener});
        String previous = null;
        for (String key : childKeys(path)) {
            listener.onChildAdded(new DataSnapshot(read(path + "/" + key)), previous);
            previous = key;
        }
    }

    void removeListener(Object listener) {
        valueListeners.removeIf(l -> l[1] == listener);
        childListeners.removeIf(l -> l[1] == listener);
    }

    @SuppressWarnings("unchecked")
    void write(String path, Object value) {
        List<Object[]> listeners = new ArrayList<>(childListeners);
        List<Set<String>> before = new ArrayList<>();
        for (Object[] l : listeners) {
            before.add(childKeys((String) l[0]));
        }
        List<String> keys = keys(path);
        Map<String, Object> node = root;
        for (String key : keys.subList(0, keys.size() - 1)) {
            Object child = node.get(key);
            if (!(child instanceof Map)) {
                child = new TreeMap<String, Object>();
                node.put(key, child);
            }
            node = (Map<String, Object>) child;
        }
        String last = keys.get(keys.size() - 1);
        if (value == null) {
            node.remove(last);
        } else {
            node.put(last, value);
        }

        for (Object[] l : new ArrayList<>(valueListeners)) {
            String at = (String) l[0];
            if (related(at, path) && valueListeners.contains(l)) {
                ((ValueEventListener) l[1]).onDataChange(new DataSnapshot(read(at)));
            }
        }
        // Child listeners here hear only of added keys, never of changed or removed children,
        // which Firebase does report.
        for (int i = 0; i < listeners.size(); i++) {
            String at = (String) listeners.get(i)[0];
            if (!childListeners.contains(listeners.get(i))) {
                continue;
            }
            String previous = null;
            for (String key : childKeys(at)) {
                if (!before.get(i).contains(key)) {
                    ((ChildEventListener) listeners.get(i)[1])
                            .onChildAdded(new DataSnapshot(read(at + "/" + key)), previous);
                }
                previous = key;
            }
        }
    }

    private Set<String> childKeys(String path) {
        Object node = read(path);
        Set<String> keys = new TreeSet<>();
        if (node instanceof Map) {
            for (Object key : ((Map<?, ?>) node).keySet()) {
                keys.add((String) key);
            }
        }
        return keys;
    }

    /** Whether a change at one path changes the value at the other: one lies at or below the other. */
    private static boolean related(String a, String b) {
        String x = String.join("/", keys(a)) + "/";
        String y = String.join("/", keys(b)) + "/";
        return x.startsWith(y) || y.startsWith(x);
    }

    private static List<String> keys(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }
}
