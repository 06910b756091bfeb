/*
 * Sets up a player with exactly two notifications and tests the notification list reached from the
 * dashboard's bell. Setup goes through the backend API: watching the promo video earns a credits
 * notification, whose message text is stored, and a second account sends a friend request. The
 * first player then signs in again and the app is launched. The list is marked seen when it is
 * shown, so setup waits for the unseen count to go and for the refreshes that follow. Tests then
 * check the order of the rows, the seen count, single and bulk deletes, and which screen a row
 * opens.
 */
package app.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.FriendRequestAnswerDialog
import com.google.firebase.auth.FirebaseAuth
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.api
import hu.mibebex.spektrumkviz.findViewWithText
import hu.mibebex.spektrumkviz.services.network.request.MarkVideoAsSeenRequest
import hu.mibebex.spektrumkviz.waitReal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NotificationListTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /**
     * Set anew by each openList call, because the message text comes from the backend rather than
     * being fixed.
     */
    private lateinit var credits: String

    /** The player earned credits for a video, another player asked to be friends; the player opens the bell's list. */
    private fun openList(email: String): View {
        // The id passed to the friend request is the player code without its first character.
        val id = app.player(email).api { getUser(token = it).user.playerCode.drop(1) }
        app.api { markVideoAsSeen(request = MarkVideoAsSeenRequest("v1", true), token = it) }
        // single() makes setup fail unless the credits notification is the only one at this point.
        credits = app.api { getNotifications(token = it).notifications!!.single().message!! }
        app.player("from-$email").api { requestFriendship(token = it, userId = id) }
        FirebaseAuth.getInstance().signInWithEmailAndPassword(email, "titok123")
        app.launch().waitFor(DashboardFragment::class.java)
        // The badge shows two, one for the credits and one for the friend request.
        assertTrue(app.until { "2" in app.texts() })
        app.activity.window.decorView.findViewWithText("Értesítések").performClick()
        val list = app.waitFor(NotificationListFragment::class.java).requireView()
        assertTrue(app.until { credits in app.texts(list) })
        // Shown, the list is marked seen (the last of the list's requests).
        assertTrue(app.until { "2" !in app.texts() })
        app.waitReal(1_000) { false } // the refreshes that marking seen starts come back first
        return list
    }

    /**
     * The notification messages left on the server for the current player.
     */
    private fun listed() = app.api { getNotifications(token = it).notifications!!.map { it.message } }

    @Test
    fun theBellShowsTheUnseenCountAndOpensTheListUndeletableFirst() {
        val shown = app.texts(openList("n1@example.hu"))
        // The friend request is listed before the credits entry, right under the delete-all label.
        assertEquals(listOf("Összes törlése", "Emese barátnak jelölt.", "Barátkérés", credits, "Promóciós videó"), shown)
    }

    @Test
    fun showingTheListMarksItSeenAndClearsTheCount() {
        openList("n4@example.hu")
        assertEquals(0, app.api { getUnseenCount(token = it).numberOfUnseenNotification })
    }

    @Test
    fun deletingOneRemovesItHereAndOnTheServer() {
        val list = openList("n3@example.hu")
        list.findViewWithText("Törlés").performClick()
        assertTrue(app.until { credits !in app.texts(list) })
        assertTrue(app.until { listed() == listOf("Emese barátnak jelölt.") })
    }

    @Test
    fun deletingAllKeepsTheUndeletableAndGoesBack() {
        (openList("n5@example.hu").findViewWithText("Összes törlése").parent as View).performClick()
        app.waitFor(DashboardFragment::class.java)
        assertTrue(app.until { ShadowToast.getTextOfLatestToast() == "Az értesítések törölve." })
        // Only the friend request is left on the server, because it cannot be deleted.
        assertTrue(app.until { listed() == listOf("Emese barátnak jelölt.") })
    }

    /**
     * Walks up from the view with the given text to the row view, the ancestor whose parent is the
     * RecyclerView. first() throws if no such ancestor exists.
     */
    private fun row(list: View, text: String) =
        generateSequence(list.findViewWithText(text)) { it.parent as? View }.first { it.parent is RecyclerView }

    @Test
    fun openingOneGoesToItsScreen() {
        row(openList("n2@example.hu"), credits).performClick()
        app.waitFor(CreditsFragment::class.java)
    }

    @Test
    fun openingAnUndeletableFriendRequestShowsTheAnswerDialog() {
        row(openList("n6@example.hu"), "Emese barátnak jelölt.").performClick()
        assertTrue(app.until { app.activity.supportFragmentManager.fragments.any { it is FriendRequestAnswerDialog } })
    }
}
