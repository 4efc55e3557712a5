// A small stand-in for Firebase Authentication (com.google.firebase.auth), written for this project
// (not the library's code). A signed-in user; only the uid is read.
package com.google.firebase.auth;

public class FirebaseUser {

    private final String uid;

    FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
