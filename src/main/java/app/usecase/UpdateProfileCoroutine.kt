package app.usecase

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.util.await
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.UserProfileChangeRequest

class UpdateProfileCoroutine(
    private val useCase: RegistrationUseCase,
    private val displayName: String?,
    private val user: FirebaseUser,
) : suspend (CoroutineScope) -> Unit {
    suspend operator fun invoke() {
        with(useCase) {
            // The CMS client is switched off during the profile update and registration, and
            // switched back on only after both return normally.
            cmsClient.setEnabled(false)
            // A null displayName sets the third flag to true.
            val request = UserProfileChangeRequest.Builder().setDisplayName(displayName).build()
            user.updateProfile(request).await()
            registerToCmsWithCheck()
            cmsClient.setEnabled(true)
        }
    }

    /** The form the launchers build: the trailing continuation, as for a compiled suspend lambda, is not used. */
    constructor(useCase: RegistrationUseCase, displayName: String?, user: FirebaseUser, continuation: Continuation<*>?) : this(useCase, displayName, user)

    /** The coroutine block the launchers run: invoke() above. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
