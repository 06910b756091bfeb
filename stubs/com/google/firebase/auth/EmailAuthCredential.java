/* Stand-in for Firebase Auth (see FirebaseAuth): an e-mail and password credential. */
package com.google.firebase.auth;

public class EmailAuthCredential extends AuthCredential {
    final String password;

    EmailAuthCredential(String email, String password) {
        super("password", email, email, null);
        this.password = password;
    }
}
