package app.usecase

import app.analytics.trackEvent
import app.util.await
import app.util.getNotificationDeviceToken
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GoogleAuthProvider
import timber.log.Timber

class LoginWithGoogle(
    private val task: Task<GoogleSignInAccount>?,
    private val loginUseCase: LoginUseCase
) {
    suspend operator fun invoke() {
        // Throws ApiException when sign-in failed; a null task or account does nothing.
        val account = task?.getResult(ApiException::class.java)
        if (account != null) {
            val credential = GoogleAuthProvider.getCredential(account.idToken, null)
            // Sign-in completes before analytics and the device token update, so both run for the
            // signed-in user.
            loginUseCase.authService.signInWithCredential(credential).await()
            trackEvent(loginUseCase.activity.analytics, "login", "GOOGLE")
            loginUseCase.updateDeviceToken(getNotificationDeviceToken())
            Timber.d("Notification device token google: ${getNotificationDeviceToken()}")
        }
    }
}
