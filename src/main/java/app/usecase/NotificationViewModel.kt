/*
 * Backs the notification screens with a lazily filled observable list of notifications, an unseen
 * count capped for the badge, and a loaded flag, all filled from the API using the Firebase ID
 * token as a bearer token. Opening a notification removes it from the proxy's visible list,
 * refreshes the count and picks a fragment or dialog from the notification's type string. On
 * construction it registers the device token for push. Each network call runs in its own launched
 * coroutine, so callers get no result back and must observe the fields instead.
 */
package app.usecase

import androidx.core.os.bundleOf
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableInt
import app.fragment.BadgesFragment
import app.fragment.ChallengeFragment
import app.fragment.CreditsFragment
import app.fragment.DuelFragment
import app.fragment.FriendsFragment
import app.fragment.UserLevelsFragment
import app.api.ApiService
import app.ui.dialog.FriendRequestAnswerDialog
import app.logging.AppLogger
import app.util.NotificationProxy
import app.util.await
import app.util.getNotificationDeviceToken
import app.util.toBearerToken
import hu.mibebex.spektrumkviz.model.Notification
import hu.mibebex.spektrumkviz.services.network.request.UpdateRegisterTokenRequest
import java.util.Comparator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class NotificationViewModel : BaseUseCase() {

    val api: ApiService by inject()

    /**
     * Kept as the Lazy itself, so code reaches the proxy through .value; its visible list is what
     * openNotification removes from and addNotifications appends to.
     */
    @JvmField val playerStore: Lazy<NotificationProxy> = inject()

    /**
     * On first access this returns an empty list at once and fills it when the main-thread fetch
     * finishes, so observers see it populate later; updateNotifications refills this same
     * instance.
     */
    val notifications by lazy {
        AppLogger.debug("Get all notifications called...")
        val observableNotifications = ObservableArrayList<Notification>()
        launch(Dispatchers.Main) { fetchAllNotifications(observableNotifications) }
        observableNotifications
    }

    val unseenCount = ObservableInt()

    @JvmField val loaded = ObservableBoolean()

    /**
     * A null device token is passed on, and registerDeviceToken then skips the request.
     */
    init {
        launch {
            val deviceToken = getNotificationDeviceToken()
            registerDeviceToken(deviceToken)
        }
    }

    fun openNotification(notification: Notification) {
        // The notification is removed before routing, so the proxy drops it even when its type
        // matches no branch below.
        playerStore.value.visibleNotifications.remove(notification)
        refreshUnseenCount()

        // An unmatched type does nothing beyond the removal and the count refresh.
        when (notification.type) {
            "LEVELUP_NOTIFICATION" -> {
                val levelsFragment = UserLevelsFragment::class.java.newInstance().apply {
                    arguments = bundleOf()
                }
                navigation().navigateTo(levelsFragment, false)

            }
            "CHALLENGED_COMPLETED_THE_QUIZ", "CHALLENGE_NOTIFICATION" -> openChallengeNotification(
                notification
            )
            "CHALLENGE_REJECTED_NOTIFICATION" -> openChallengeNotification(
                notification
            )
            "FRIEND_REQUEST_NOTIFICATION" -> {
                // Only undeletable friend requests open the answer dialog; other friend requests
                // return here.
                if (!notification.unDeletable) {
                    return
                }

                // Without a requester id, no dialog is shown.
                notification.requesterPlayerUserId?.let { friendId ->
                    val dialog = FriendRequestAnswerDialog::class.java.newInstance().apply {
                        this.arguments = bundleOf(
                            "friendId" to friendId.toInt(),
                            "notificationID" to notification.id
                        )
                    }
                    navigation().showDialog(dialog)
                }
            }
            "CHALLENGE_EXPIRED" -> openChallengeNotification(
                notification
            )
            "CHALLENGE_REMINDER" -> openChallengeNotification(
                notification
            )
            "BADGE_NOTIFICATION" -> {
                val badgesFragment = BadgesFragment::class.java.newInstance().apply {
                    this.arguments = bundleOf()
                }
                navigation().navigateTo(badgesFragment, false)
            }
            "FRIEND_REQUEST_ACCEPTED_NOTIFICATION" -> {
                val friendsFragment = FriendsFragment::class.java.newInstance().apply {
                    this.arguments = bundleOf()
                }
                navigation().present(friendsFragment)
            }
            "CREDITS_NOTIFICATION" -> {
                val creditsFragment = CreditsFragment::class.java.newInstance().apply {
                    this.arguments = bundleOf()
                }
                navigation().navigateTo(creditsFragment, false)
            }
        }
    }

    /**
     * With a challenge id, that challenge opens, passed as a Long under CHALLENGE_ID_KEY; without
     * one, the duel screen opens instead.
     */
    fun openChallengeNotification(notification: Notification) {
        if (notification.challengeId != null) {
            val challengeFragment = ChallengeFragment::class.java.newInstance().apply {
                this.arguments = bundleOf(
                    "CHALLENGE_ID_KEY" to notification.challengeId!!.toLong()
                )
            }
            navigation().navigateTo(challengeFragment, false)
        } else {
            val duelFragment = DuelFragment::class.java.newInstance().apply {
                this.arguments = bundleOf()
            }
            navigation().navigateTo(duelFragment, false)
        }
    }

    /**
     * Appending happens in a launched coroutine, so the proxy list changes only after this
     * returns.
     */
    fun addNotifications(notifications: ArrayList<Notification>) {
        launch { addNotificationsInternal(notifications) }
    }

    /**
     * Marks the notifications with these ids as seen on the server, then refreshes the unseen
     * count (NotificationsViewModel passes every id clicked or dismissed so far).
     */
    fun setNotificationsSeen(ids: List<Int>) {
        launch { SetNotificationsSeenCoroutine(this@NotificationViewModel, ids).invoke() }
    }

    private suspend fun addNotificationsInternal(notifications: ArrayList<Notification>) {
        playerStore.value.visibleNotifications.addAll(notifications)
    }

    /**
     * The list is sorted so that undeletable notifications come first. Clear and addAll replace
     * the contents in place, which keeps the same instance bound to the UI. If the response has no
     * list, the current contents stay as they are.
     */
    private suspend fun fetchAllNotifications(observableList: ObservableArrayList<Notification>) {
        val accessToken = firebaseAuth.currentUser?.getIdToken(false)?.await()?.token
        val allNotifications = api.getNotifications(accessToken.toBearerToken())
        allNotifications.notifications?.sortedWith(NotificationComparator())?.let {
            observableList.clear()
            observableList.addAll(it)
        }
    }

    /**
     * The notifications for NotificationsViewModel (the screens' bindings refetch them): shown once
     * the server has answered (loaded).
     */
    fun getNotifications2(): ObservableArrayList<Notification> {
        // listedIds makes its own fetch and its ids are not used here; loaded turns true only
        // after that request returns, separately from the lazy list fetch.
        launch {
            listedIds()
            loaded.set(true)
        }
        // The first call here also starts the lazy fetch of the list.
        return notifications
    }

    /** The list screen is shown: what it lists is marked seen, so the unseen count drops. */
    fun setListedNotificationsSeen() {
        launch { setNotificationsSeen(listedIds()) }
    }

    /**
     * A missing notification list yields an empty id list.
     */
    private suspend fun listedIds(): List<Int> {
        val accessToken = firebaseAuth.currentUser?.getIdToken(false)?.await()?.token
        return api.getNotifications(accessToken.toBearerToken()).notifications.orEmpty().map { it.id }
    }

    fun updateNotifications() {
        AppLogger.debug("Get all notifications called...")
        // If the list has not been initialised yet, reading it here starts its lazy fetch too, so
        // two fetches then fill it.
        launch(Dispatchers.Main) { fetchAllNotifications(notifications) }
    }

    fun refreshUnseenCount() {
        launch {
            val accessToken = firebaseAuth.currentUser?.getIdToken(false)?.await()?.token
            val token = accessToken.toBearerToken()
            // A null or blank bearer string skips the request and leaves the current count
            // unchanged.
            if (token.isNullOrBlank()) {
                AppLogger.debug("Missing token")
                return@launch
            }
            val count = api.getUnseenCount("v1", token)
            // The displayed badge count is capped at 50
            if (count.numberOfUnseenNotification < 50) {
                unseenCount.set(count.numberOfUnseenNotification)
            } else {
                unseenCount.set(50)
            }
        }
    }

    // Notifications that can't be deleted come first
    class NotificationComparator : Comparator<Notification> {
        override fun compare(n1: Notification, n2: Notification): Int {
            // false sorts before true, so negating unDeletable puts undeletable notifications
            // first; sortedWith is stable, so items with equal flags keep the server's order.
            return compareValues(!n1.unDeletable, !n2.unDeletable)
        }
    }

    fun registerDeviceToken(t: String?) {
        AppLogger.debug("Device token: $t")
        // A null device token skips registration entirely.
        if (t != null) {
            launch {
                val accessToken = firebaseAuth.currentUser?.getIdToken(false)?.await()?.token
                // Without a signed-in user's token nothing is sent; otherwise the raw token is
                // turned into a bearer string for the request.
                if (accessToken == null) {
                    return@launch
                } else {
                    api.updateToken(
                        UpdateRegisterTokenRequest(t),
                        accessToken = accessToken.toBearerToken()
                    )
                }

            }
        }
    }

}
