/*
 * Shows notifications in an observable list, each removed after 5 seconds, or queues them while
 * the navigation service reports active. The visibility service calls
 * addNotificationsToVisibleList as a subscriber. That call syncs the unseen count and, if nothing
 * was queued and the count is non-zero, reloads notifications and shows up to that many deletable
 * ones. It then flushes the queue through addNotification. Coroutines run in the proxy's own
 * scope, and use-case work switches to the use case scope's context.
 */
package app.util

import androidx.databinding.ObservableArrayList
import app.navigation.VisibilityService
import app.usecase.NotificationUseCase
import app.usecase.NumberOfUnseenNotificationsSyncCoroutine
import app.usecase.UpdateNotificationsSyncCoroutine
import hu.mibebex.spektrumkviz.R
import hu.mibebex.spektrumkviz.model.Notification
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import timber.log.Timber
import java.util.Collections
import kotlin.coroutines.CoroutineContext

class NotificationProxy : KoinComponent, CoroutineScope {

    private val scope: CoroutineScope = createScope()

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    private val service: VisibilityService by inject { parametersOf(R.id.notificationContainer) }

    @JvmField val visibleNotifications = ObservableArrayList<Notification>()

    /**
     * Holds notifications withheld while navigation is active until the next
     * addNotificationsToVisibleList call flushes them.
     */
    private val backGroundList = Collections.synchronizedList(ArrayList<Notification>())

    init {
        visibleNotifications.addOnListChangedCallback(NotificationListObserver())
        // Registers the flush with the visibility service, which triggers it when it calls its
        // subscribers.
        service.subscribers.add(::addNotificationsToVisibleList)
    }

    fun addNotification(notification: Notification) {
        if (!service.navigationService.isActive()) {
            visibleNotifications.add(notification)
            // The 5-second wait runs in the proxy scope, so the caller returns at once and the
            // same instance is removed later.
            launch {
                Timber.d("Notification added, with delay 5000 ms")
                delay(5000L)
                visibleNotifications.remove(notification)
            }
        } else backGroundList.add(notification)
    }

    fun addNotificationsToVisibleList() {
        Timber.d("Backstack Proxy Called")
        val useCase: NotificationUseCase by inject()
        // Read before launching and before the flush below, so it reflects the queue at call time,
        // since the flush can finish before the launched block does.
        val queueWasEmpty = backGroundList.isEmpty()
        launch {
            val lastUnseenCount = withContext(useCase.scope.coroutineContext) {
                NumberOfUnseenNotificationsSyncCoroutine(useCase).invoke()
            }
            if (queueWasEmpty && lastUnseenCount != 0) {
                Timber.d("Get all notifications called...")
                withContext(useCase.scope.coroutineContext) {
                    UpdateNotificationsSyncCoroutine(useCase).invoke()
                }

                // Undeletable unseen notifications are not counted against the number of shown ones
                (useCase.notifications.let { notifications ->
                    val newCount = notifications.count { notification ->
                        notification.unDeletable && !notification.seen
                    }
                    // Example: 12 unseen with 2 undeletable unseen gives a limit of 10, which is
                    // clamped to the deletable list's size before sublisting.
                    lastUnseenCount - newCount
                }.let { limit ->
                    useCase.notifications.filter { !it.unDeletable }.let { it.subList(0, limit.coerceIn(0, it.size)) }
                }).forEach(::addNotification)
            }
        }
        backGroundList.forEach(::addNotification)
        backGroundList.clear()
    }
}
