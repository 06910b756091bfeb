package hu.mibebex.spektrumkviz.services

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import app.fragment.CreditsFragment
import app.fragment.DashboardFragment
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.api
import hu.mibebex.spektrumkviz.services.network.request.MarkVideoAsSeenRequest
import org.junit.After
import org.junit.Assert.assertEquals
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

    /** Firebase Messaging hands the service a push about the player's newest notification on the backend. */
    private fun push() {
        val notice = app.api { getNotifications(token = it).notifications!!.first() }
        val message = RemoteMessage(Bundle().apply {
            putString("gcm.n.e", "1")
            putString("gcm.n.title", notice.messageSubtitle)
            putString("gcm.n.body", notice.message)
            putString("Id", notice.id.toString())
            putString("type", notice.type)
            putString("Description", notice.message)
            putString("Title", notice.messageSubtitle)
            putString("UnDeletable", "false")
        })
        @Suppress("UNCHECKED_CAST")
        val service = Class.forName("hu.mibebex.spektrumkviz.services.SpektrumMessagingService") as Class<FirebaseMessagingService>
        Robolectric.setupService(service).onMessageReceived(message)
    }

    @Test
    fun aPushInTheBackgroundPostsANotificationWhoseTapOpensItsScreen() {
        app.player("push@example.hu").launch().waitFor(DashboardFragment::class.java)
        app.controller.pause().stop()
        app.api { markVideoAsSeen(request = MarkVideoAsSeenRequest("v1", true), token = it) }
        push()
        val manager = app.activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val posted = shadowOf(manager).allNotifications.single()
        assertEquals("spektrum_kviz_default", posted.channelId)
        assertEquals("2 kreditet kaptál!", shadowOf(posted).contentText)
        app.controller.newIntent(shadowOf(posted.contentIntent).savedIntent).restart().resume()
        app.waitFor(CreditsFragment::class.java)
    }
}
