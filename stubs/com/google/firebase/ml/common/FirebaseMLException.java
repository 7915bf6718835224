// Stands in for Firebase ML's FirebaseMLException (com.google.firebase:firebase-ml-common).
package com.google.firebase.ml.common;

public class FirebaseMLException extends Exception {
    public FirebaseMLException(String message, int code) {
        super(message);
    }
}
