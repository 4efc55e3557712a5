// A small stand-in for Firebase Authentication (com.google.firebase.auth), written for this project
// (not the library's code). The result of a sign-in: the signed-in user.
package com.google.firebase.auth;

public class AuthResult {

    private final FirebaseUser user;

    AuthResult(FirebaseUser user) {
        this.user = user;
    }

    public FirebaseUser getUser() {
        return user;
    }
}
