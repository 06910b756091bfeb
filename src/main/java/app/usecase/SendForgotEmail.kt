package app.usecase

import androidx.core.os.bundleOf
import app.fragment.EmailSentFragment
import app.util.await

class SendForgotEmail(
    private val useCase: LoginUseCase,
    private val email: String
) {
    suspend operator fun invoke() {
        val firebaseAuth = useCase.authService
        firebaseAuth.sendPasswordResetEmail(email).await()
        // Shown only after the reset email request succeeds; a failure throws first.
        useCase.activity.showFragment(
            EmailSentFragment::class.java.newInstance().apply { arguments = bundleOf() },
            false,
        )
    }
}
