/*
 * Stand-in for Firebase Auth (see FirebaseAuth): a signed-in account. Its ID token is an unsigned JWT whose claims
 * (user_id, email, name, picture, email_verified, firebase.sign_in_provider) the backend reads, as it would read a
 * real Firebase ID token.
 */
package com.google.firebase.auth;

import android.net.Uri;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class FirebaseUser implements UserInfo {
    private final FirebaseAuth auth;
    private final String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
    private final String providerId;
    private final String email;
    private String displayName;
    private Uri photoUrl;
    String password = "";
    boolean emailVerified;

    FirebaseUser(FirebaseAuth auth, String providerId, String email, String displayName, boolean emailVerified) {
        this.auth = auth;
        this.providerId = providerId;
        this.email = email;
        this.displayName = displayName;
        this.emailVerified = emailVerified;
    }

    public String getUid() {
        return uid;
    }

    /** The provider the account signs in with: "password", "google.com" or "facebook.com". */
    @Override
    public String getProviderId() {
        return providerId;
    }

    public List<? extends UserInfo> getProviderData() {
        List<UserInfo> providers = new ArrayList<>();
        providers.add(() -> "firebase");
        providers.add(this);
        return providers;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public boolean isEmailVerified() {
        return emailVerified;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        if (!auth.accounts.containsValue(this)) {
            return Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                    "The user account has been deleted."));
        }
        try {
            JSONObject claims = new JSONObject()
                    .put("user_id", uid)
                    .put("sub", uid)
                    .put("email", email == null ? JSONObject.NULL : email)
                    .put("name", displayName == null ? JSONObject.NULL : displayName)
                    .put("picture", photoUrl == null ? JSONObject.NULL : photoUrl.toString())
                    .put("email_verified", emailVerified)
                    .put("firebase", new JSONObject().put("sign_in_provider", providerId));
            return Tasks.forResult(new GetTokenResult(encode("{\"alg\":\"none\",\"typ\":\"JWT\"}") + "."
                    + encode(claims.toString()) + "."));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }

    /** The in-memory account is the user's record, so there is nothing newer to read. */
    public Task<Void> reload() {
        return auth.accounts.containsValue(this) ? Tasks.forResult(null)
                : Tasks.forException(new FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND",
                        "The user account has been deleted."));
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        if (request.getDisplayName() != null) {
            displayName = request.getDisplayName();
        }
        if (request.getPhotoUri() != null) {
            photoUrl = request.getPhotoUri();
        }
        return Tasks.forResult(null);
    }

    public Task<Void> sendEmailVerification(ActionCodeSettings settings) {
        String code = UUID.randomUUID().toString();
        auth.actionCodes.put(code, "verifyEmail:" + uid);
        Log.i("FirebaseAuth", "Verification e-mail to " + email + ": " + settings.getUrl()
                + "&mode=verifyEmail&oobCode=" + code);
        return Tasks.forResult(null);
    }

    /**
     * Only an e-mail credential's password is checked in this stub and any other credential
     * passes, whereas Firebase fails one for a different account with a user-mismatch error.
     */
    public Task<Void> reauthenticate(AuthCredential credential) {
        if (credential instanceof EmailAuthCredential && !password.equals(((EmailAuthCredential) credential).password)) {
            return Tasks.forException(new FirebaseAuthInvalidCredentialsException("ERROR_WRONG_PASSWORD",
                    "The password is invalid or the user does not have a password."));
        }
        return Tasks.forResult(null);
    }

    /**
     * No checks in this stub, whereas Firebase rejects passwords under six characters and can ask
     * for a recent sign-in first.
     */
    public Task<Void> updatePassword(String password) {
        this.password = password;
        return Tasks.forResult(null);
    }

    /**
     * Always succeeds in this stub, whereas Firebase can fail with a recent-login-required error
     * when the last sign-in is old.
     */
    public Task<Void> delete() {
        auth.forget(this);
        return Tasks.forResult(null);
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
