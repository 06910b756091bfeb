/*
 * Creates a Firebase email/password account, sets its display name, registers it with the CMS and
 * logs a sign_up event, with cmsClient switched off from the first step until the last.
 */
package app.usecase

import app.analytics.trackEvent
import app.util.await
import com.google.firebase.auth.UserProfileChangeRequest

class CreateFirebaseUser(
    private val usecase: RegistrationUseCase,
    private val email: String,
    private val password: String,
    private val displayName: String?
) {
    suspend operator fun invoke() {
        with(usecase) {
            cmsClient.setEnabled(false)

            val userResponse = firebaseAuth.createUserWithEmailAndPassword(email, password).await()

            val name = displayName

            val request = UserProfileChangeRequest.Builder()
                .setDisplayName(name)
                .build()
            // When the created user is null, the safe calls skip the profile update and the flow
            // goes on.
            userResponse.user?.updateProfile(request)?.await()

            registerToCmsWithCheck()

            trackEvent(usecase.authRepository.activity, "sign_up", "EMAIL")

            cmsClient.setEnabled(true)
        }
    }
}
