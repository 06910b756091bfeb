package app.usecase

import app.logging.AppLogger
import kotlinx.coroutines.launch
import app.util.getNotificationDeviceToken
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun RegistrationUseCase.signUp() {
  val token = getNotificationDeviceToken()
  AppLogger.d("Device token: $token")
  // A null token skips sending. The send is launched without awaiting, so signUp returns first.
  if (token != null) {
    launch {
      sendNotificationToken(token)
    }
  }
}

/**
 * The e-mail sign-up RegistrationViewModel launches: CreateFirebaseUser creates the Firebase user,
 * names it and registers it in the CMS, then signUp sends the device token for the new user. A
 * trailing continuation (null), as Java passes for a compiled suspend lambda, is not used.
 */
class SignUpCoroutine(
    private val useCase: RegistrationUseCase,
    private val email: String,
    private val password: String,
    private val displayName: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        CreateFirebaseUser(useCase, email, password, displayName).invoke()
        useCase.signUp()
    }
}

/**
 * The rest of a social sign-up, launched next to UpdateProfileCoroutine (which names the user and
 * registers it in the CMS): signUp sends the device token of the signed-in user.
 */
class ContinueRegistrationCoroutine(
    private val useCase: RegistrationUseCase,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        useCase.signUp()
    }
}
