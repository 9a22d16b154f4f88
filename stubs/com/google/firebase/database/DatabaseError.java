// A stand-in for the Firebase realtime database's DatabaseError (the in-memory tree raises none).
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
