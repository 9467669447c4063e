// Stand-in for the Firebase Realtime Database client: a path into the in-memory tree of
// FirebaseDatabase.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** The listener gets the current value now and again after each change at or below this path. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.addValueListener(path, listener);
        return listener;
    }

    /** The listener gets the current value once and is not kept. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        listener.onDataChange(new DataSnapshot(database.read(path)));
    }

    public void removeEventListener(ValueEventListener listener) {
        database.removeListener(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        database.removeListener(listener);
    }

    /** The listener gets each existing child in key order now, then each new child. */
    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        database.addChildListener(path, listener);
        return listener;
    }

    /** A new child whose key sorts after those pushed before it. */
    public DatabaseReference push() {
        return new DatabaseReference(database, path + "/" + database.nextPushKey());
    }

    /** Stores the value here; null removes it. */
    public Task<Void> setValue(Object value) {
        database.write(path, value);
        return Tasks.forResult(null);
    }
}
