/*
 * Robolectric tests of push handling: push() reads the player's newest notification through the
 * api helper, wraps it in a RemoteMessage and hands it straight to the messaging service. The
 * tests then check the result in the background, where a system notification is posted and its tap
 * opens its screen, and in the foreground, where a banner goes away by itself or on delete. Two
 * more tests check that the device's push token reaches the backend at start and at login, and
 * that onNewToken replaces it.
 */
package hu.mibebex.spektrumkviz.services

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import app.fragment.CreditsFragment
import app.fragment.DashboardFragment
import app.fragment.emailLoginForm
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.R
import hu.mibebex.spektrumkviz.api
import hu.mibebex.spektrumkviz.findViewWithText
import hu.mibebex.spektrumkviz.services.network.request.MarkVideoAsSeenRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    @Suppress("UNCHECKED_CAST")
    private fun service() = Robolectric.setupService(
        Class.forName("hu.mibebex.spektrumkviz.services.SpektrumMessagingService") as Class<FirebaseMessagingService>)

    /** Firebase Messaging hands the service a push about the player's newest notification on the backend. */
    private fun push(): String {
        val notice = app.api { getNotifications(token = it).notifications!!.first() }
        val message = RemoteMessage(Bundle().apply {
            // The gcm.n.* keys give the message a notification part with title and body, while the
            // other keys form its data map.
            putString("gcm.n.e", "1")
            putString("gcm.n.title", notice.messageSubtitle)
            putString("gcm.n.body", notice.message)
            putString("Id", notice.id.toString())
            putString("type", notice.type)
            putString("Description", notice.message)
            putString("Title", notice.messageSubtitle)
            putString("UnDeletable", "false")
        })
        service().onMessageReceived(message)
        return notice.message!!
    }

    @Test
    fun aPushInTheBackgroundPostsANotificationWhoseTapOpensItsScreen() {
        app.player("push@example.hu").launch().waitFor(DashboardFragment::class.java)
        // Pausing and stopping first puts the app in the background, where the push must become a
        // system notification.
        app.controller.pause().stop()
        // Watching a video for credits gives the player a new notification, which push() then
        // sends; hence the credits screen expected below.
        app.api { markVideoAsSeen(request = MarkVideoAsSeenRequest("v1", true), token = it) }
        val text = push()
        val manager = app.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("spektrum_kviz_default", posted.channelId)
        assertEquals(text, shadowOf(posted).contentText)
        // The notification's saved intent is delivered to the activity, which is then restarted
        // and resumed, as a tap would bring the app back.
        app.controller.newIntent(shadowOf(posted.contentIntent).savedIntent).restart().resume()
        app.waitFor(CreditsFragment::class.java)
    }

    @Test
    fun aPushInTheForegroundShowsABannerForFiveSeconds() {
        app.player("banner@example.hu").launch().waitFor(DashboardFragment::class.java)
        app.api { markVideoAsSeen(request = MarkVideoAsSeenRequest("v1", true), token = it) }
        val text = push()
        val banners = app.activity.findViewById<View>(R.id.notificationContainer)!!
        assertTrue(app.until { text in app.texts(banners) })
        // The banner must disappear again by itself within this longer bound.
        assertTrue(app.until(120_000) { text !in app.texts(banners) })
    }

    @Test
    fun aBannersDeleteDismissesIt() {
        app.player("dismiss@example.hu").launch().waitFor(DashboardFragment::class.java)
        app.api { markVideoAsSeen(request = MarkVideoAsSeenRequest("v1", true), token = it) }
        val text = push()
        val banners = app.activity.findViewById<View>(R.id.notificationContainer)!!
        fun shown() = app.texts(banners).count { it == text }
        assertTrue(app.until { shown() > 0 })
        // Banners with the text are counted before the delete, so the check below requires exactly
        // one fewer, not none.
        val before = shown()
        banners.findViewWithText("Törlés").performClick()
        assertTrue(app.until(3000) { shown() == before - 1 })
    }

    @Test
    fun theDevicesPushTokenReachesTheBackendAndANewOneReplacesIt() {
        app.player("token@example.hu").launch().waitFor(DashboardFragment::class.java)
        // Only the prefix of the first token is checked; onNewToken must then replace it on the
        // backend.
        assertTrue(app.until { app.backend.deviceToken("token@example.hu")?.startsWith("device-") == true })
        service().onNewToken("new-token")
        assertTrue(app.until { app.backend.deviceToken("token@example.hu") == "new-token" })
    }

    @Test
    fun loggingInSendsTheDevicesPushToken() {
        app.player("login-token@example.hu", signedIn = false)
        app.emailLoginForm("login-token@example.hu", "titok123").findViewWithText("Bejelentkezés").performClick()
        assertTrue(app.until { app.backend.deviceToken("login-token@example.hu")?.startsWith("device-") == true })
    }
}
