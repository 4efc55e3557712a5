// A small stand-in for Firebase Authentication (com.google.firebase.auth), written for this project
// (not the library's code). No auth service is reached: signing in with a Google
// credential gives a user whose uid is derived from the account the id token names (its "sub"
// claim when the token is a JWT, else the whole token), so the same account always gets the same
// uid. The answer is a completed Task, so its listeners fire.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        String token = credential.getIdToken();
        if (token == null || token.isEmpty()) {
            return Tasks.forException(new FirebaseException("The credential has no id token."));
        }
        String account = credential.getProvider() + ":" + accountOf(token);
        return Tasks.forResult(new AuthResult(new FirebaseUser(uidOf(account))));
    }

    private static String accountOf(String idToken) {
        String[] parts = idToken.split("\\.");
        if (parts.length == 3) {
            try {
                byte[] payload = Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                String sub = new JSONObject(new String(payload, StandardCharsets.UTF_8)).optString("sub");
                if (!sub.isEmpty()) return sub;
            } catch (IllegalArgumentException | JSONException e) {
                // not a JWT: the whole token names the account
            }
        }
        return idToken;
    }

    // 28 characters, the length of a Firebase uid.
    private static String uidOf(String account) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(account.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) sb.append(String.format("%02x", b));
            return sb.substring(0, 28);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
