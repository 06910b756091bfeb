/*
 * Covers both ends of a friend request: sending one from a leaderboard row, and answering one from
 * its notification. dialog finds a shown dialog by type, list finds the ranking RecyclerView, and
 * notices reads a player's notifications through the backend. openRequest places the request
 * through the API and then replays the notification's intent. This way the accept and reject tests
 * both start from an open answer dialog.
 */
package app.ui.dialog

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.fragment.DashboardFragment
import app.fragment.RankingFragment
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.findViewWithText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FriendRequestTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /**
     * Only a fragment whose view exists counts. The result is null once no dialog of that type has
     * a view.
     */
    private inline fun <reified T : Fragment> dialog(): T? =
        app.activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }

    /** The ranking list (the podium above it shows the top three again). */
    private fun View.list(): RecyclerView? = this as? RecyclerView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.list() }

    /**
     * The !! fails the test if the backend sends no notification list.
     */
    private fun notices(email: String) = app.api(email) { getNotifications(it) }.notifications!!

    @Test
    fun aFriendRequestFromTheLeaderboardReachesTheOtherPlayer() {
        // Boglárka is created last, so she is the signed-in player who taps Aladár's row.
        app.player("jelol-a@example.hu", name = "Aladár").player("jelol-b@example.hu", name = "Boglárka").launch()
        app.waitFor(DashboardFragment::class.java)
        app.activity.window.decorView.findViewWithText("Rangsor").performClick()
        // list searches depth-first and returns the first RecyclerView it meets.
        val list = app.waitFor(RankingFragment::class.java).requireView().list()!!
        assertTrue(app.until { "Aladár" in app.texts(list) })
        list.findViewWithText("Aladár").performClick()
        assertTrue(app.until { dialog<FriendRequestDialog>()?.let { "Aladár" in app.texts(it.requireView()) } == true })
        dialog<FriendRequestDialog>()!!.requireView().findViewWithText("Ismerősnek jelölés").performClick()
        assertTrue(app.until { "Ismerősnek jelölés elküldve" in app.texts(dialog<FriendRequestDialog>()!!.requireView()) })
        // Success is checked on Aladár's side through the backend. His notifications must hold a
        // friend request with a message naming Boglárka.
        assertTrue(notices("jelol-a@example.hu").any { it.type == "FRIEND_REQUEST_NOTIFICATION" && it.message == "Boglárka barátnak jelölt." })
    }

    /** Aladár asked Boglárka to be friends; she taps the request's notification on the dashboard, which opens the answer dialog. */
    private fun openRequest(a: String, b: String): FriendRequestAnswerDialog {
        app.player(a, name = "Aladár").player(b, name = "Boglárka")
        // userId reads each player's own one-entry leaderboard page and expects exactly one user
        // on it.
        val (aId, bId) = app.userId(a) to app.userId(b)
        // The request is sent as Aladár. api(a) then signs Boglárka back in, since she was signed
        // in before.
        app.api(a) { requestFriendship("v1", it, "$bId") }
        val notice = notices(b).single { it.type == "FRIEND_REQUEST_NOTIFICATION" }
        app.launch().waitFor(DashboardFragment::class.java)
        // The ids go as strings and UnDeletable as a boolean. newIntent hands them to the activity
        // that is already running.
        app.controller.newIntent(Intent().putExtra("Id", "${notice.id}").putExtra("type", notice.type)
            .putExtra("RequesterPlayerUserId", "$aId").putExtra("UnDeletable", true))
        assertTrue(app.until { dialog<FriendRequestAnswerDialog>()?.let { "Aladár" in app.texts(it.requireView()) } == true })
        return dialog<FriendRequestAnswerDialog>()!!
    }

    @Test
    fun acceptingAFriendRequestFromItsNotificationMakesFriends() {
        openRequest("valasz-a@example.hu", "valasz-b@example.hu").requireView().findViewWithText("Elfogadom").performClick()
        // The test waits for the dialog to close, then reads the friend list once as Boglárka. It
        // must hold only Aladár.
        assertTrue(app.until { dialog<FriendRequestAnswerDialog>() == null })
        assertTrue(app.api("valasz-b@example.hu") { getFriendList("v1", it) }.friends.map { it.name } == listOf("Aladár"))
    }

    @Test
    fun rejectingAFriendRequestClosesItAndTellsTheRequester() {
        openRequest("elutasit-a@example.hu", "elutasit-b@example.hu").requireView().findViewWithText("Elutasítom").performClick()
        assertTrue(app.until { dialog<FriendRequestAnswerDialog>() == null })
        assertTrue(app.api("elutasit-b@example.hu") { getFriendList("v1", it) }.friends.isEmpty())
        // The rejection must leave Boglárka with no friends and send Aladár a notice naming her.
        assertTrue(notices("elutasit-a@example.hu").any { it.message == "Boglárka elutasította a barátkérésedet." })
    }
}
