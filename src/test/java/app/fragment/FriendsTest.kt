/*
 * Tests of the friend features that set up friendships, duels and notifications straight through
 * the backend API, acting as each player in turn. The app is then driven through the duel page to
 * the friend list, a friend's profile and that friend's active duel. Other tests cover unfriending
 * through a confirm dialog and a notification intent that opens the list. Invite links come in two
 * forms: a share link opened with ACTION_VIEW, and a dynamic-link intent given at launch before or
 * after sign-in. Each must leave both players friends, as checked through getFriendList.
 */
package app.fragment

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import hu.mibebex.spektrumkviz.services.network.request.StartChallengeQuizRequest
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.findViewWithText
import hu.mibebex.spektrumkviz.tap
import hu.mibebex.spektrumkviz.waitReal
import hu.mibebex.spektrumkviz.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FriendsTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /**
     * Searches the whole window rather than one fragment's view.
     */
    private fun view() = app.activity.window.decorView

    /**
     * The friend names the backend lists for the player with this e-mail, requested with "v1".
     */
    private fun friendNames(email: String) = app.api(email) { getFriendList("v1", it) }.friends.map { it.name }

    /** Aladár (a) and Boglárka (b) are friends; Boglárka opens her friends from the duel page. */
    private fun openFriends(a: String, b: String, friends: Boolean = true, duel: Boolean = false) {
        app.player(a, name = "Aladár").player(b, name = "Boglárka")
        if (friends) {
            // Both ids are read first because each request names the other player by id, sent as a
            // string.
            val (aId, bId) = app.userId(a) to app.userId(b)
            app.api(a) { requestFriendship("v1", it, "$bId") }
            app.api(b) { acceptFriendship("v1", it, "$aId", "0") }
            // With duel, the second player challenges the first, which gives the profile one
            // active duel for the test to open.
            if (duel) app.api(b) { startChallengeQuiz("v1", StartChallengeQuizRequest(challengedPlayerId = aId), it) }
        }
        showFriends()
    }

    private fun showFriends() {
        app.launch().waitFor(DashboardFragment::class.java)
        view().findViewWithText("Párbaj").performClick()
        app.waitFor(DuelFragment::class.java)
        view().findViewWithText("Ismerősök").performClick()
        app.waitFor(FriendsFragment::class.java)
    }

    private fun openProfile() {
        // Waits for the friend's row before tapping it; the profile must then show the name, the
        // "0 : 0" line and the unfriend button.
        app.until { "Aladár" in app.texts() }
        view().findViewWithText("Aladár").tap()
        app.waitFor(FriendDetailFragment::class.java)
        assertTrue(app.until { app.texts().containsAll(listOf("Aladár", "0 : 0", "Ismerős törlése")) })
    }

    @Test
    fun aFriendIsListedAndTheirProfileOpensTheirDuel() {
        openFriends("lista-a@example.hu", "lista-b@example.hu", duel = true)
        openProfile()
        // The first RecyclerView found under the profile's root is taken as the active duel list.
        val active = (app.screen()!!.requireView() as ViewGroup).list()!!
        assertTrue(app.until { active.childCount == 1 })
        active.getChildAt(0).performClick()
        app.waitFor(ChallengeFragment::class.java)
    }

    /** The first list under this view: on the profile, the active duels. */
    private fun View.list(): RecyclerView? = this as? RecyclerView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.list() }

    @Test
    fun anAcceptedRequestsNotificationOpensTheFriendsList() {
        val (a, b) = "elfogadva-a@example.hu" to "elfogadva-b@example.hu"
        app.player(a, name = "Aladár").player(b, name = "Boglárka")
        val (aId, bId) = app.userId(a) to app.userId(b)
        app.api(b) { requestFriendship("v1", it, "$aId") }
        app.api(a) { acceptFriendship("v1", it, "$bId", "0") }
        // single throws unless exactly one accepted-friendship notification exists, so a missing
        // one or a duplicate both fail the test.
        val notice = app.api(b) { getNotifications(it) }.notifications!!.single { it.type == "FRIEND_REQUEST_ACCEPTED_NOTIFICATION" }
        app.launch().waitFor(DashboardFragment::class.java)
        // Sends the notification's id and type as extras in a new intent to the running activity.
        app.controller.newIntent(Intent().putExtra("Id", "${notice.id}").putExtra("type", notice.type))
        app.waitFor(FriendsFragment::class.java)
        assertTrue(app.until { "Aladár" in app.texts() })
    }

    @Test
    fun unfriendingRemovesTheFriend() {
        openFriends("torol-a@example.hu", "torol-b@example.hu")
        openProfile()
        view().findViewWithText("Ismerős törlése").tap()
        app.until { ShadowDialog.getLatestDialog() != null }
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        alert.window!!.decorView.findViewWithText("Biztosan törlöd az ismerőseid közül?")
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(app.until { "Ismerős törlése" !in app.texts() })
        assertTrue(friendNames("torol-b@example.hu").isEmpty())
    }

    @Test
    fun anInviteLinkOpenedByAnotherPlayerMakesThemFriends() {
        val (a, b) = "hiv-a@example.hu" to "hiv-b@example.hu"
        // The inviter is created last; the invited player signs in later, before the link is
        // opened.
        app.player(b, name = "Boglárka").player(a, name = "Aladár")
        showFriends()
        view().findViewWithText("Hívj meg új ismerősöket").tap()
        var chooser: Intent? = null
        // Each poll takes the next started activity and stops once it is a chooser.
        assertTrue(app.waitReal { chooser = shadowOf(app.activity).nextStartedActivity; chooser?.action == Intent.ACTION_CHOOSER })
        val link = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The link itself is the assertion message, so a wrong link shows up in the failure.
        assertTrue(link, link.startsWith("https://links.example/"))
        FirebaseAuth.getInstance().signInWithEmailAndPassword(b, "titok123")
        val open = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // Checks that an ACTION_VIEW of this link resolves to MainActivity before it is delivered
        // directly with newIntent.
        assertEquals(MainActivity::class.java.name, app.activity.packageManager.resolveActivity(open, 0)?.activityInfo?.name)
        app.controller.newIntent(open)
        // Each side must list exactly one friend, the other player.
        assertTrue(app.waitReal { friendNames(b) == listOf("Aladár") })
        assertEquals(listOf("Boglárka"), friendNames(a))
    }

    /** The app opened from a dynamic link, as Play services hands it over. */
    private fun invitation(email: String): Intent {
        // The inviter's player code goes into the invitedBy query parameter of the deep link.
        val code = app.api(email) { getUser("v1", it) }.user.playerCode
        val link = "https://invite.example/?invitedBy=$code"
        return Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/x")).also {
            // The intent's own URI is only the short link; the deep link travels as
            // DynamicLinkData serialized into the extra key Firebase Dynamic Links reads.
            SafeParcelableSerializer.serializeToIntentExtra(DynamicLinkData(link, link, 0, 0, null, null), it,
                "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        }
    }

    @Test
    fun anInvitationLinkMakesTheTwoPlayersFriends() {
        app.player("meghivo-a@example.hu", name = "Aladár").player("meghivo-b@example.hu", name = "Boglárka")
        // Launching with the invitation while the invited player is signed in must make them
        // friends with the inviter.
        app.launch(invitation("meghivo-a@example.hu")).waitFor(DashboardFragment::class.java)
        assertTrue(app.until { friendNames("meghivo-b@example.hu") == listOf("Aladár") })
    }

    @Test
    fun anInvitationOpenedBeforeSigningInIsAppliedAfterTheLogin() {
        app.player("fuggo-a@example.hu", name = "Aladár").player("fuggo-b@example.hu", name = "Boglárka", signedIn = false)
        // The invitation comes in with the launch intent and must still take effect after the
        // e-mail login finishes.
        val form = app.emailLoginForm("fuggo-b@example.hu", "titok123", invitation("fuggo-a@example.hu"))
        form.findViewWithText("Bejelentkezés").performClick()
        app.waitFor(DashboardFragment::class.java)
        assertTrue(app.until { friendNames("fuggo-b@example.hu") == listOf("Aladár") })
    }
}
