package app.util;

import com.google.firebase.auth.FirebaseAuth;

import app.usecase.LoginSplashFlow;
import app.usecase.LoginViewModel;

import xc.w_2;

/**
 * Each auth state change reruns the splash login flow while the listener is enabled.
 */
public final class AuthStateListener implements FirebaseAuth.a_2 {
    public boolean enabled = true;
    public final LoginViewModel loginUseCase;

    public AuthStateListener(LoginViewModel loginViewModel) {
        xc.j_2.f(loginViewModel, "loginUseCase");
        this.loginUseCase = loginViewModel;
    }

    @Override
    public final void a(FirebaseAuth firebaseAuth) {
        xc.j_2.f(firebaseAuth, "auth");
        te.a_2.a.a("FirebaseAuthStateWrapper onAuthStateChanged ".concat(this.enabled ? "true" : "false"));
        // When disabled, auth changes are only logged.
        if (this.enabled) {
            LoginViewModel loginViewModel = this.loginUseCase;
            w_2.H(loginViewModel, loginViewModel.loginInformationLoader.user.Y(loginViewModel.errorHandler), new LoginSplashFlow(false, loginViewModel, null), 2);
        }
    }

    /**
     * Lets callers mute the listener without unregistering it; every toggle is logged.
     */
    public final void setEnabled(boolean enabled) {
        te.a_2.a.a("Auth state listener is ".concat(enabled ? "enabled" : "disabled"));
        this.enabled = enabled;
    }
}
