/*
 * Covers the ranking tab: the leaderboard's order for both time ranges, challenging a listed
 * player to a duel, and the error shown when loading fails.
 */
package app.fragment

import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.R
import hu.mibebex.spektrumkviz.answerAlert
import hu.mibebex.spektrumkviz.duel
import hu.mibebex.spektrumkviz.playQuiz
import hu.mibebex.spektrumkviz.waitReal
import hu.mibebex.spektrumkviz.findViewWithText
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RankingTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    @Test
    fun theRankTabListsPlayersByPointsEverOrThisMonth() {
        app.duel("anna10@example.hu", "bence10@example.hu")
        app.launch().waitFor(DashboardFragment::class.java)
        app.activity.window.decorView.findViewWithText("Rangsor").performClick()
        val rank = app.waitFor(RankingFragment::class.java).requireView()
        // Rank 1 has any number of points and rank 2 has zero. The pattern is matched against all
        // texts joined with spaces.
        val board = Regex("1 Anna \\d+ 2 Bence 0")
        // The pages load on the network threads: a cold start may take some seconds of real time.
        assertTrue(app.until(60_000) { board in app.texts(rank).joinToString(" ") })
        // Switching tabs reloads the board, and the same order must appear for the monthly range.
        rank.findViewWithText("Havi").performClick()
        app.idle()
        assertTrue(app.until(60_000) { board in app.texts(rank).joinToString(" ") })
    }

    @Test
    fun aLeaderboardRowChallengesThePlayer() {
        // The player created last is the one the app signs in as, since the challenge is then
        // found on the other account.
        app.player("anna11@example.hu", name = "Anna").player("bence11@example.hu", name = "Bence")
        app.launch().waitFor(DashboardFragment::class.java)
        app.activity.window.decorView.findViewWithText("Rangsor").performClick()
        val rank = app.waitFor(RankingFragment::class.java).requireView()
        assertTrue(app.until(60_000) { "Anna" in app.texts(rank) })
        rank.findViewWithText("Párbaj").performClick()
        app.answerAlert()
        app.playQuiz()
        // Once the quiz's result is uploaded, Anna sees the duel too.
        assertTrue(app.waitReal { app.api("anna11@example.hu") { getAllChallenges(token = it) }.activeChallenges.any { it.name == "Bence" } })
    }

    @Test
    fun aLeaderboardThatFailsToLoadShowsTheError() {
        app.player("anna12@example.hu").launch().waitFor(DashboardFragment::class.java)
        // The account is deleted on another device before the leaderboard is opened here.
        app.api("anna12@example.hu") { deleteProfile(token = it) }
        app.activity.window.decorView.findViewWithText("Rangsor").performClick()
        app.waitFor(RankingFragment::class.java)
        assertEquals(app.activity.getString(R.string.general_error_no_user), app.dialogMessage())
    }
}
