package app.usecase

import app.analytics.Analytics
import app.util.await
import app.util.getNotificationDeviceToken
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun emailLogin(loginUseCase: LoginUseCase, email: String, password: String) {
    with(loginUseCase) {
        // Sign-in is awaited first, so sendNotificationToken reads the newly signed-in user's
        // session.
        await(firebaseAuth.signInWithEmailAndPassword(email, password))
        getNotificationDeviceToken().let {
            sendNotificationToken(it)
        }
        Analytics.instance.logEvent(
            authRepository.activity,
            "login",
            "EMAIL"
        )
    }
}

/**
 * emailLogin as the block LoginViewModel hands to LoginUseCase.execute. A trailing continuation
 * (null), as Java passes for a compiled suspend lambda, is not used.
 */
class EmailLoginCoroutine(
    private val loginUseCase: LoginUseCase,
    private val email: String,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        emailLogin(loginUseCase, email, password)
    }
}
