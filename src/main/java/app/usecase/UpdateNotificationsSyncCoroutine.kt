/*
 * Reloads notifications from the backend and replaces the use case's list on the main thread,
 * sorted so undeletable ones come first.
 */
package app.usecase

import hu.mibebex.spektrumkviz.model.Notification
import app.util.await
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.util.toBearerToken

class UpdateNotificationsSyncCoroutine(private val useCase: NotificationUseCase) {
    suspend operator fun invoke(): Boolean? {

        val sessionData = useCase.firebaseAuth.currentUser?.getIdToken(false)?.await()
        val token = sessionData?.token.toBearerToken()
        val response = useCase.api.fetchNotifications(token = token)
        // A missing list returns null and leaves the current notifications untouched.
        val notifications = response.notifications ?: return null

        // The list feeds the screens' adapters: changed on the main thread, in one go.
        return withContext(Dispatchers.Main) {
        useCase.notifications.clear()
        useCase.notifications.addAll(notifications.sortedWith(NotificationComparator()))
        }
    }

    // Undeletable notifications come first.
    class NotificationComparator : Comparator<Notification> {
        override fun compare(o1: Notification, o2: Notification): Int {
            // false sorts before true, so negating unDeletable puts undeletable items first;
            // sortedWith is stable, keeping server order within each group.
            return (!o1.unDeletable).compareTo(!o2.unDeletable)
        }
    }
}
