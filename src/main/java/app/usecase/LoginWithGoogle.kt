/*
 * Signs in to Firebase with the Google account from a sign-in task, then logs a login event and
 * passes the notification device token to loginUseCase.sendNotificationToken. The class is itself
 * a suspend block over CoroutineScope, so launchers can run it directly, and invoke(scope)
 * forwards to invoke().
 */
package app.usecase

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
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
) : suspend (CoroutineScope) -> Unit {
    suspend operator fun invoke() {
        // getResult rethrows an ApiException from the task, and a null task gives a null account,
        // so the whole sign-in is skipped.
        val account = task?.getResult(ApiException::class.java)
        if (account != null) {
            val credential = GoogleAuthProvider.getCredential(account.idToken, null)
            loginUseCase.firebaseAuth.signInWithCredential(credential).await()
            trackEvent(loginUseCase.authRepository.activity, "login", "GOOGLE")
            loginUseCase.sendNotificationToken(getNotificationDeviceToken())
            Timber.d("Notification device token google: ${getNotificationDeviceToken()}")
        }
    }

    /** The form the launchers build: the trailing continuation, as for a compiled suspend lambda, is not used. */
    constructor(task: Task<GoogleSignInAccount>?, loginUseCase: LoginUseCase, continuation: Continuation<*>?) : this(task, loginUseCase)

    /** The coroutine block the launchers run: invoke() above. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
