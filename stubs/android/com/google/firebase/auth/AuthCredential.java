// A small stand-in for Firebase Authentication (com.google.firebase.auth), written for this project
// (not the library's code). A sign-in credential: its provider and the
// provider's id token.
package com.google.firebase.auth;

public class AuthCredential {

    private final String provider;
    private final String idToken;

    AuthCredential(String provider, String idToken) {
        this.provider = provider;
        this.idToken = idToken;
    }

    public String getProvider() {
        return provider;
    }

    String getIdToken() {
        return idToken;
    }
}
