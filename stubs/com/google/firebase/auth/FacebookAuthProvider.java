/*
 * Stand-in for Firebase Auth (see FirebaseAuth). A Facebook access token names its Facebook account. Firebase asks
 * Facebook for the account's e-mail and name; here they are read from the ID token (AuthenticationToken) that the same
 * Facebook login handed the app beside that access token (the login asks for "openid" and "email").
 */
package com.google.firebase.auth;

import com.facebook.AccessToken;
import com.facebook.AuthenticationToken;
import com.facebook.AuthenticationTokenClaims;

public class FacebookAuthProvider {
    public static AuthCredential getCredential(String accessToken) {
        AccessToken login = AccessToken.getCurrentAccessToken();
        AuthenticationToken idToken = AuthenticationToken.getCurrentAuthenticationToken();
        // Only the ID token of the login that gave this access token (the same Facebook user) names the account.
        AuthenticationTokenClaims claims = login != null && idToken != null && login.getToken().equals(accessToken)
                && login.getUserId().equals(idToken.getClaims().getSub()) ? idToken.getClaims() : null;
        return new AuthCredential("facebook.com", accessToken, claims == null ? null : claims.getEmail(),
                claims == null ? null : claims.getName());
    }
}
