package app.usecase

import app.util.await
import app.util.toBearerToken

class DeleteAllNotifications(
    private val viewModel: NotificationViewModel
) {
    suspend operator fun invoke() {
        // A missing user or session turns the chain into null before toBearerToken is applied.
        val token = viewModel
            .getSessionState()
            .currentUser
            ?.getIdToken(false)
            ?.await()
            ?.token.toBearerToken()
        viewModel.api.deleteAllNotifications("v1", token)
    }
}
