/*
 * Checks what a player's profile dialog, opened from the leaderboard, offers: a challenge button,
 * a note that she is already challenged, or a note that she can't be challenged. annasProfile is
 * shared by the tests. It launches the app, finds Anna's row in the ranking list, and waits for a
 * FriendRequestDialog showing her name. Each test sets up its players first, and in each one Bence
 * ends up as the signed-in player.
 */
package app.ui.dialog

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiService
import app.fragment.DashboardFragment
import app.fragment.RankingFragment
import app.fragment.SelectedQuizFragment
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.duel
import hu.mibebex.spektrumkviz.findViewWithText
import hu.mibebex.spektrumkviz.myDuels
import hu.mibebex.spektrumkviz.services.network.request.UpdateProfileRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FriendRequestDialogTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /** Bence opens Anna's profile from her leaderboard row. */
    private fun annasProfile(): View {
        app.launch().waitFor(DashboardFragment::class.java)
        app.activity.window.decorView.findViewWithText("Rangsor").performClick()
        val rank = app.waitFor(RankingFragment::class.java).requireView()
        val names = ArrayList<View>()
        // This wait allows 60 seconds instead of the default 20. The search is redone on each
        // round, and the list is cleared first so matches from earlier rounds don't pile up.
        assertTrue(app.until(60_000) {
            rank.findViewsWithText(names.apply { clear() }, "Anna", View.FIND_VIEWS_WITH_TEXT)
            // Only matches with a RecyclerView ancestor count, so an "Anna" text outside the list
            // is skipped.
            names.any { v -> generateSequence(v.parent) { it.parent }.any { it is RecyclerView } }
        })
        names.first { v -> generateSequence(v.parent) { it.parent }.any { it is RecyclerView } }.performClick()
        lateinit var dialog: FriendRequestDialog
        assertTrue(app.until {
            val shown = app.activity.supportFragmentManager.fragments.filterIsInstance<FriendRequestDialog>().firstOrNull()
            // dialog is assigned inside the condition, so the return uses the very fragment whose
            // view passed the name check.
            shown?.view?.let { "Anna" in app.texts(it) }?.also { dialog = shown } == true
        })
        return dialog.requireView()
    }

    @Test
    fun aPlayersProfileChallengesThem() {
        app.player("anna20@example.hu", name = "Anna").player("bence20@example.hu", name = "Bence")
        (annasProfile().findViewWithText("Kihívás").parent as View).performClick()
        app.waitFor(SelectedQuizFragment::class.java)
        // Success is checked through the backend's duel list for the signed-in player. Anna must
        // appear among the active challenges.
        assertTrue(app.until { app.myDuels().activeChallenges.any { it.name == "Anna" } })
    }

    @Test
    fun theProfileSaysWhenThePlayerIsAlreadyChallenged() {
        // duel makes Anna challenge Bence and then signs Bence in, so from his side a duel with
        // Anna already exists.
        app.duel("anna21@example.hu", "bence21@example.hu")
        val profile = annasProfile()
        assertTrue(app.until { "Már kihívtad" in app.texts(profile) })
        assertFalse("Kihívás" in app.texts(profile))
    }

    @Test
    fun theProfileSaysWhenThePlayerIsNotChallengeable() {
        app.player("anna22@example.hu", name = "Anna")
        val token = app.bearer()
        // This profile update, with false as its third field, is sent while Anna is still signed
        // in, before Bence is created. The test expects it to make her not challengeable.
        runBlocking { GlobalContext.get().get<ApiService>().updateProfile("v1", UpdateProfileRequest("Anna", null, false), token) }
        app.player("bence22@example.hu", name = "Bence")
        val profile = annasProfile()
        assertTrue(app.until { "Anna most nem hívható ki" in app.texts(profile) })
        assertFalse("Kihívás" in app.texts(profile))
    }
}
