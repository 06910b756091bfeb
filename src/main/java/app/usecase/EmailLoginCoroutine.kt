package app.usecase

import app.analytics.Analytics
import app.util.await
import app.util.getNotificationDeviceToken

suspend fun emailLogin(loginUseCase: LoginUseCase, email: String, password: String) {
    with(loginUseCase) {
        // Sign-in is awaited first, so sendNotificationToken reads the newly signed-in user's
        // session.
        await(authService.signInWithEmailAndPassword(email, password))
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
