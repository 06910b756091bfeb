package app.usecase

import app.analytics.Analytics
import app.logging.AppLogger
import app.util.await
import app.util.getNotificationDeviceToken
import com.facebook.AccessToken
import com.google.firebase.auth.FacebookAuthProvider
import java.util.Date

class LoginWithFacebookAction(private val loginUseCase: LoginUseCase){

    suspend operator fun invoke() {
        // If there is no Facebook session, this returns quietly with no sign-in, no analytics and
        // no log.
        val accessToken = AccessToken.getCurrentAccessToken() ?: return

        when {
            // An expired token is rejected before it reaches Firebase.
            Date().after(accessToken.expires) -> throw Throwable("A Facebook token lejárt")
            else -> {
                val firebaseAuthCredential = FacebookAuthProvider.getCredential(accessToken.token)
                loginUseCase.getFirebaseAuth().signInWithCredential(firebaseAuthCredential).await()

                /**  Notification token küldése**/
                loginUseCase.sendNotificationToken(getNotificationDeviceToken())
                Analytics.logEvent(loginUseCase.getAuthRepository().requireActivity(), "login", "FACEBOOK")
            }
        }
        // Reached only after a successful sign-in, because the expired branch throws.
        val token = getNotificationDeviceToken()
        AppLogger.d("Notification device token facebook: $token")
    }
}
