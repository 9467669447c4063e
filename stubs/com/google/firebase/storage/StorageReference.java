// Stand-in for Firebase Storage: a reference to the storage root, which the app only holds.
package com.google.firebase.storage;

public class StorageReference {
}
