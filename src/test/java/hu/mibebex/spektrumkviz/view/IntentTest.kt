/*
 * Robolectric tests of how MainActivity routes incoming intents: notification extras open the
 * screen for their type, both on launch and on a later new intent, and a Firebase dynamic link
 * with an invitedBy code makes the inviter the new player's friend.
 */
package hu.mibebex.spektrumkviz.view

import android.content.Intent
import android.net.Uri
import app.fragment.DashboardFragment
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import hu.mibebex.spektrumkviz.api
import org.junit.Assert.assertTrue
import app.fragment.BadgesFragment
import app.fragment.ChallengeFragment
import app.fragment.CreditsFragment
import app.fragment.DuelFragment
import app.fragment.FriendsFragment
import app.fragment.UserLevelsFragment
import hu.mibebex.spektrumkviz.AppRun
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class IntentTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /**
     * The extras use the same Id and type keys that PushTest puts in a push's data.
     */
    private fun notification(type: String) =
        Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("Id", "7").putExtra("type", type)

    @Test
    fun aNotificationsExtrasOpenItsScreenOnStartAndOnANewIntent() {
        app.player("intent@example.hu").launch(notification("CHALLENGE_REMINDER")).waitFor(DuelFragment::class.java)
        for ((type, screen) in listOf("LEVELUP_NOTIFICATION" to UserLevelsFragment::class.java,
                "BADGE_NOTIFICATION" to BadgesFragment::class.java,
                "FRIEND_REQUEST_ACCEPTED_NOTIFICATION" to FriendsFragment::class.java,
                "CREDITS_NOTIFICATION" to CreditsFragment::class.java)) {
            // Each type arrives on the already running activity through newIntent, not through a
            // fresh launch.
            app.controller.newIntent(notification(type))
            app.waitFor(screen)
        }
        app.controller.newIntent(notification("CHALLENGE_NOTIFICATION").putExtra("ChallengeId", "5"))
        app.waitFor(ChallengeFragment::class.java)
    }

    @Test
    fun aDynamicLinkWithInvitedByMakesTheInviterAFriend() {
        val code = app.player("inviter@example.hu", name = "Ildikó").api { getUser(token = it).user.playerCode }
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://links.quiz.example/invite"))
        // The deep link carries the inviter's player code; it is serialized into the extra that
        // Firebase Dynamic Links reads when the app asks for the link.
        SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(null, "https://quiz.example/?invitedBy=$code", 0, 0, null, null),
            link, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        app.player("invited@example.hu").launch(link).waitFor(DashboardFragment::class.java)
        // Polled with until because the friendship is made after launch; the friend list must hold
        // the inviter alone.
        assertTrue(app.until { app.api { getFriendList(token = it).friends.map { it.name } } == listOf("Ildikó") })
    }
}
