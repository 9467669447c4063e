// Stand-in for Firebase Storage, which no registry here serves: the app only holds a reference.
package com.google.firebase.storage;

public class FirebaseStorage {
    private static final FirebaseStorage instance = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return instance;
    }

    public StorageReference getReference() {
        return new StorageReference();
    }
}
