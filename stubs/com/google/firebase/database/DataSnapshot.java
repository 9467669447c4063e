// Stand-in for the Firebase Realtime Database client: the value at a path when it was read.
package com.google.firebase.database;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /** The stored value as the given type (a number as Integer where asked); null where nothing is stored. */
    public <T> T getValue(Class<T> type) {
        if (value instanceof Number && type == Integer.class) {
            return type.cast(((Number) value).intValue());
        }
        return type.cast(value);
    }
}
