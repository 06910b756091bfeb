/* Stand-in for Firebase Auth (see FirebaseAuth): a provider's credential, naming the account it signs in. */
package com.google.firebase.auth;

public class AuthCredential {
    private final String provider;
    final String subject;
    final String email;
    final String name;

    AuthCredential(String provider, String subject, String email, String name) {
        this.provider = provider;
        this.subject = subject;
        this.email = email;
        this.name = name;
    }

    public String getProvider() {
        return provider;
    }
}
