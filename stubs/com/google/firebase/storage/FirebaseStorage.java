package com.google.firebase.storage;

/**
 * Stand-in for Firebase Storage (com.google.firebase:firebase-storage is not served here): only
 * the calls the app makes. It speaks Firebase Storage's REST API (list with prefix and delimiter,
 * download with alt=media) to the bucket URL in the system property "firebase.storage.base",
 * by default Google's endpoint for a placeholder bucket.
 */
public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference("");
    }

    static String baseUrl() {
        return System.getProperty("firebase.storage.base",
                "https://firebasestorage.googleapis.com/v0/b/app-bucket/o");
    }
}
