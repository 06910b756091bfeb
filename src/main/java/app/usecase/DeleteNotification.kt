package app.usecase

import app.util.await
import app.util.toBearerToken
import hu.mibebex.spektrumkviz.services.network.request.DeleteNotificationRequest

class DeleteNotification(
        private val viewModel: NotificationViewModel,
        private val id: String
) {
    suspend operator fun invoke() {
        val token = viewModel
                .getSessionState()
                .currentUser
                ?.getIdToken(false)
                ?.await()
                ?.token.toBearerToken()
        // Unlike the delete-all call, the id travels in a request body object rather than as a
        // plain argument.
        viewModel.api.deleteNotification("v1", DeleteNotificationRequest(id), token)
    }
}
