package app.usecase

import app.util.await
import com.google.firebase.auth.actionCodeSettings
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun RegistrationUseCase.sendEmailVerification(onSuccess: () -> Unit) {
    userService.firebaseAuth.currentUser?.run {
        val url = "https://quiz.example/?email=${email}"
        val authContext =
            userService.viewModel.value.requireActivity().applicationContext
        actionCodeSettings {
            this.url = url

            iosBundle = "com.example.quiz"

            // Requests app install if missing, with minimum version "21".
            androidPackageName(authContext.packageName, true, "21")

            dynamicLinkDomain = "links.quiz.example"

            handleCodeInApp = true

        }.run {
            sendEmailVerification(this).await()
        }
    }
    // Called even when there is no current user.
    onSuccess()
}

/**
 * sendEmailVerification as a coroutine block (RegistrationUseCase after the CMS registration,
 * the "resend" button of the e-mail sent screen). A trailing continuation (null), as Java passes
 * for a compiled suspend lambda, is not used.
 */
class SendEmailVerification(
    private val useCase: RegistrationUseCase,
    private val onSuccess: () -> Unit,
) : suspend (CoroutineScope) -> Unit {
    /** The form Java launches: the trailing continuation, as for a compiled suspend lambda, is not used. */
    constructor(useCase: RegistrationUseCase, onSuccess: () -> Unit, continuation: Continuation<*>?) : this(useCase, onSuccess)

    override suspend fun invoke(scope: CoroutineScope) {
        useCase.sendEmailVerification(onSuccess)
    }
}
