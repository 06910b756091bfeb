package app.usecase

import app.util.await
import com.google.firebase.auth.actionCodeSettings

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
