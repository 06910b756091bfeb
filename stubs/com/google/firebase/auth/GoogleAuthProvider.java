/*
 * Stand-in for Firebase Auth (see FirebaseAuth). A Google ID token is a JWT: its payload's "sub", "email" and
 * "name" claims name the Google account, as Firebase reads them.
 */
package com.google.firebase.auth;

import android.util.Base64;

import org.json.JSONObject;

public class GoogleAuthProvider {
    public static AuthCredential getCredential(String idToken, String accessToken) {
        try {
            String[] parts = idToken.split("\\.");
            JSONObject claims = new JSONObject(new String(
                    Base64.decode(parts[1], Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP), "UTF-8"));
            return new AuthCredential("google.com", claims.optString("sub"), claims.optString("email", null),
                    claims.optString("name", null));
        } catch (Exception e) {
            return new AuthCredential("google.com", null, null, null);
        }
    }
}
