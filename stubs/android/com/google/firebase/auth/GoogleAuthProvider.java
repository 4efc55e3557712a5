// A small stand-in for Firebase Authentication (com.google.firebase.auth), written for this project
// (not the library's code). Makes a credential from a Google sign-in id token.
package com.google.firebase.auth;

public class GoogleAuthProvider {

    public static final String PROVIDER_ID = "google.com";

    public static AuthCredential getCredential(String idToken, String accessToken) {
        return new AuthCredential(PROVIDER_ID, idToken);
    }
}
