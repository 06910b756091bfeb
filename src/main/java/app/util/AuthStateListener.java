/*
 * Reacts to each Firebase authentication change by starting the login splash flow as a coroutine
 * in the login use case's scope, unless it has been switched off with setEnabled; every change is
 * logged either way.
 */
package app.util;

import com.google.firebase.auth.FirebaseAuth;

import app.usecase.LoginSplashFlow;
import app.usecase.LoginUseCase;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import timber.log.Timber;

public final class AuthStateListener implements FirebaseAuth.AuthStateListener {
    /**
     * Starts enabled, so auth changes trigger the flow until setEnabled(false) is called.
     */
    public boolean enabled = true;
    public final LoginUseCase loginUseCase;

    public AuthStateListener(LoginUseCase loginViewModel) {
        Intrinsics.checkNotNullParameter(loginViewModel, "loginUseCase");
        this.loginUseCase = loginViewModel;
    }

    @Override
    public final void onAuthStateChanged(FirebaseAuth firebaseAuth) {
        Intrinsics.checkNotNullParameter(firebaseAuth, "auth");
        Timber.d("FirebaseAuthStateWrapper onAuthStateChanged ".concat(this.enabled ? "true" : "false"));
        if (this.enabled) {
            LoginUseCase loginViewModel = this.loginUseCase;
            // The use case's error handler is added to its context, so failures thrown inside
            // LoginSplashFlow are reported to that handler.
            BuildersKt.launch(loginViewModel, loginViewModel.getCoroutineContext().plus(loginViewModel.getErrorHandler()), CoroutineStart.DEFAULT, new LoginSplashFlow(false, loginViewModel, null));
        }
    }

    public final void setEnabled(boolean enabled) {
        Timber.d("Auth state listener is ".concat(enabled ? "enabled" : "disabled"));
        this.enabled = enabled;
    }
}
