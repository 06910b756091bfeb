/*
 * Fetches notifications using a bearer token built from the current Firebase user's ID token,
 * appends them to the shared observable list, and then flags the view model as loaded.
 */
package app.usecase

import androidx.databinding.ObservableList
import app.util.await
import app.util.toBearerToken
import hu.mibebex.spektrumkviz.model.Notification

class FetchAllNotifications(
    private val viewModel: NotificationViewModel,
    private val notifications: ObservableList<Notification>
) {
    suspend operator fun invoke() {
        val token = viewModel
            .getFirebaseAuth()
            .currentUser
            ?.getIdToken(false)
            ?.await()
            ?.token.toBearerToken()
        val notificationCollection = viewModel.api
            .getNotifications(token)
        // Undeletable notifications come first.
        notificationCollection
            .notifications
            ?.sortedBy { !it.unDeletable }
            ?.let(notifications::addAll)
        // This is set even when the response has no notification list, because a null list only
        // skips the addAll.
        viewModel.loaded.set(true)
    }
}
