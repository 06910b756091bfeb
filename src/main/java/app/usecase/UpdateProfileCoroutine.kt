package app.usecase

import r7.a0_2
import r7.p_2
import util.await

class UpdateProfileCoroutine(
    private val useCase: RegistrationUseCase,
    private val displayName: String?,
    private val user: p_2,
) {
    suspend operator fun invoke() {
        with(useCase) {
            // The CMS client is switched off during the profile update and registration, and
            // switched back on only after both return normally.
            cmsClient.setEnabled(false)
            // A null displayName sets the third flag to true.
            val request = a0_2(displayName, null, displayName == null, false)
            user.B(request).await()
            registerToCmsWithCheck()
            cmsClient.setEnabled(true)
        }
    }
}
