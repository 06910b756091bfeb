/*
 * Signs the user in to Firebase with the current Facebook access token, then sends the
 * notification device token and logs a login analytics event. Launchers run it through
 * invoke(scope), which just calls the no-argument invoke().
 */
package app.usecase

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.analytics.Analytics
import app.logging.AppLogger
import app.util.await
import app.util.getNotificationDeviceToken
import com.facebook.AccessToken
import com.google.firebase.auth.FacebookAuthProvider
import java.util.Date

class LoginWithFacebookAction(private val loginUseCase: LoginUseCase) : suspend (CoroutineScope) -> Unit {

    suspend operator fun invoke() {
        // Without a Facebook session the action ends quietly, with no sign-in, no error and no
        // token log.
        val accessToken = AccessToken.getCurrentAccessToken() ?: return

        when {
            // Expiry is checked against the device clock, and an expired token aborts with a
            // Throwable before any Firebase call.
            Date().after(accessToken.expires) -> throw Throwable("A Facebook token lejárt")
            else -> {
                val firebaseAuthCredential = FacebookAuthProvider.getCredential(accessToken.token)
                // Awaited so that the notification token is sent only after sign-in has completed.
                loginUseCase.getFirebaseAuth().signInWithCredential(firebaseAuthCredential).await()

                /**  Notification token küldése**/
                loginUseCase.sendNotificationToken(getNotificationDeviceToken())
                Analytics.logEvent(loginUseCase.getAuthRepository().requireActivity(), "login", "FACEBOOK")
            }
        }
        // Reached only after sign-in, since the expired case has already thrown.
        val token = getNotificationDeviceToken()
        AppLogger.d("Notification device token facebook: $token")
    }

    /** The form the launchers build: the trailing continuation, as for a compiled suspend lambda, is not used. */
    constructor(loginUseCase: LoginUseCase, continuation: Continuation<*>?) : this(loginUseCase)

    /** The coroutine block the launchers run: invoke() above. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
