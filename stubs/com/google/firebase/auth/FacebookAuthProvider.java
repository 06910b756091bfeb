/* Stand-in for Firebase Auth (see FirebaseAuth). A Facebook access token names its Facebook account. */
package com.google.firebase.auth;

public class FacebookAuthProvider {
    public static AuthCredential getCredential(String accessToken) {
        return new AuthCredential("facebook.com", accessToken, null, null);
    }
}
