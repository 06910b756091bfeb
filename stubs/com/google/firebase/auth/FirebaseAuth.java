/*
 * Stand-in for Firebase Auth (a sign-in service, not served by the registries here): the members the app calls,
 * with accounts kept in memory for this process. Sign-in state changes reach the AuthStateListeners on the main
 * looper, as with the real SDK. E-mails (verification, password reset) are not sent: their links are written to
 * the log under the tag "FirebaseAuth".
 */
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    final Map<String, FirebaseUser> accounts = new ConcurrentHashMap<>();
    final Map<String, String> actionCodes = new ConcurrentHashMap<>();
    private final CopyOnWriteArrayList<AuthStateListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Not persisted: after a process restart no one is signed in in this stub, whereas Firebase
     * restores the last signed-in user.
     */
    private volatile FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public void addAuthStateListener(AuthStateListener listener) {
        listeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        listeners.remove(listener);
    }

    /**
     * A null or empty e-mail gives a user-not-found task here, whereas Firebase throws
     * IllegalArgumentException for it before returning a task.
     */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        FirebaseUser user = accounts.get(key("password", email));
        if (user == null) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier."));
        }
        if (!user.password.equals(password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                    "The password is invalid or the user does not have a password."));
        }
        return signIn(user);
    }

    /**
     * Any password passes in this stub, even an empty one, whereas Firebase fails passwords under
     * six characters with a weak-password exception.
     */
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_EMAIL",
                    "The email address is badly formatted."));
        }
        if (accounts.containsKey(key("password", email))) {
            return Tasks.forException(new FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE",
                    "The email address is already in use by another account."));
        }
        FirebaseUser user = new FirebaseUser(this, "password", email, null, false);
        user.password = password;
        accounts.put(key("password", email), user);
        return signIn(user);
    }

    /** Google and Facebook credentials name the account by the provider's token; a new one is created on first use. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential instanceof EmailAuthCredential) {
            EmailAuthCredential email = (EmailAuthCredential) credential;
            return signInWithEmailAndPassword(email.email, email.password);
        }
        if (credential.subject == null || credential.subject.isEmpty()) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL",
                    "The supplied auth credential is malformed or has expired."));
        }
        String accountKey = key(credential.getProvider(), credential.subject);
        FirebaseUser user = accounts.get(accountKey);
        if (user == null) {
            user = new FirebaseUser(this, credential.getProvider(), credential.email, credential.name, true);
            accounts.put(accountKey, user);
        }
        return signIn(user);
    }

    public Task<Void> sendPasswordResetEmail(String email) {
        if (!accounts.containsKey(key("password", email))) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "There is no user record corresponding to this identifier."));
        }
        String code = UUID.randomUUID().toString();
        actionCodes.put(code, "resetPassword:" + email);
        Log.i("FirebaseAuth", "Password reset e-mail to " + email + ": mode=resetPassword&oobCode=" + code);
        return Tasks.forResult(null);
    }

    /** Applies a code from a verification e-mail: the account's e-mail counts as verified from then on. */
    public Task<Void> applyActionCode(String code) {
        String action = code == null ? null : actionCodes.remove(code);
        if (action == null || !action.startsWith("verifyEmail:")) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_INVALID_OOB_CODE",
                    "The action code is invalid."));
        }
        for (FirebaseUser user : accounts.values()) {
            if (user.getUid().equals(action.substring("verifyEmail:".length()))) {
                user.emailVerified = true;
            }
        }
        return Tasks.forResult(null);
    }

    public void signOut() {
        currentUser = null;
        notifyListeners();
    }

    Task<AuthResult> signIn(FirebaseUser user) {
        currentUser = user;
        notifyListeners();
        return Tasks.forResult(() -> user);
    }

    void forget(FirebaseUser user) {
        accounts.values().remove(user);
        if (currentUser == user) {
            signOut();
        }
    }

    private void notifyListeners() {
        Handler main = new Handler(Looper.getMainLooper());
        for (AuthStateListener listener : listeners) {
            main.post(() -> listener.onAuthStateChanged(this));
        }
    }

    static String key(String provider, String subject) {
        return provider + ":" + (subject == null ? "" : subject.toLowerCase(java.util.Locale.ROOT));
    }
}
