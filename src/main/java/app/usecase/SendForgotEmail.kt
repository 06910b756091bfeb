/*
 * Sends a Firebase password reset email and, once it is sent, shows EmailSentFragment with empty
 * arguments; invoke(scope) lets the class run as a coroutine block.
 */
package app.usecase

import androidx.core.os.bundleOf
import app.fragment.EmailSentFragment
import app.util.await
import kotlinx.coroutines.CoroutineScope

class SendForgotEmail(
    private val useCase: LoginUseCase,
    private val email: String
) : suspend (CoroutineScope) -> Unit {
    suspend operator fun invoke() {
        val firebaseAuth = useCase.firebaseAuth
        // If sending throws, the fragment is never shown.
        firebaseAuth.sendPasswordResetEmail(email).await()
        useCase.authRepository.showFragment(
            EmailSentFragment::class.java.newInstance().apply { arguments = bundleOf() },
            false,
        )
    }

    // The form LoginUseCase.execute runs.
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
