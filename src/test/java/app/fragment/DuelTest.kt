/*
 * Robolectric tests of the duel tab that seed players and duels through AppRun helpers, then drive
 * the app from the dashboard's "Párbaj" tab. The flows cover the duel list, the challenge screen,
 * the ranking, sharing a result, a rematch and challenging from the friend list. openTheDuel is
 * the shared path to one challenge screen and returns that screen's view. row climbs from a text
 * view to the list row that holds it, so taps go to the row. Each call of openTheDuel gets its own
 * number n, which goes into both players' addresses.
 */
package app.fragment

import android.content.Intent
import com.google.firebase.auth.FirebaseAuth
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.answerAlert
import hu.mibebex.spektrumkviz.challenge
import hu.mibebex.spektrumkviz.duel
import hu.mibebex.spektrumkviz.findViewWithText
import hu.mibebex.spektrumkviz.waitReal
import hu.mibebex.spektrumkviz.waitForReal
import hu.mibebex.spektrumkviz.friends
import hu.mibebex.spektrumkviz.myDuels
import hu.mibebex.spektrumkviz.playQuiz
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DuelTest {
    private val app = AppRun()

    /**
     * JUnit runs this after every test, whether the test passed or failed.
     */
    @After
    fun stop() = app.stop()

    /** Bence, challenged by Anna, opens the DUEL tab and the duel that waits for him (or that he lost, if [played]). */
    private fun openTheDuel(n: Int, played: Boolean = false): android.view.View {
        app.duel("anna$n@example.hu", "bence$n@example.hu", played)
        app.launch().waitFor(DashboardFragment::class.java)
        app.activity.window.decorView.findViewWithText("Párbaj").performClick()
        val duels = app.waitFor(DuelFragment::class.java).requireView()
        // A played duel is listed as a loss and an open one as waiting, so the row text to look
        // for depends on played.
        val line = if (played) "Vesztettél Anna ellen" else "Anna rád vár"
        // The list fills from the backend, so this wait passes 60_000 to until rather than relying
        // on its default.
        assertTrue(app.until(60_000) { app.texts(duels).containsAll(listOf(line, "Anna")) })
        // The click is sent to the list row that holds the text, found by row(), not to the text
        // view itself.
        row(duels.findViewWithText(line)).performClick()
        val duel = app.waitFor(ChallengeFragment::class.java).requireView()
        // An open duel offers "Elfogadom" and a played one "Megosztás", so the button seen
        // confirms which state the screen shows.
        assertTrue(app.until { (if (played) "Megosztás" else "Elfogadom") in app.texts(duel) })
        return duel
    }

    /** The list row that shows this view. */
    private fun row(view: android.view.View) =
        generateSequence(view) { it.parent as? android.view.View }.first { it.parent is androidx.recyclerview.widget.RecyclerView }

    @Test
    fun theDuelTabListsMyDuelsAndOpensOne() {
        assertTrue("Rád vár" in app.texts(openTheDuel(1)))
    }

    @Test
    fun theRankingButtonOpensTheLeaderboard() {
        app.player("bence7@example.hu", name = "Bence").launch().waitFor(DashboardFragment::class.java)
        app.activity.window.decorView.findViewWithText("Párbaj").performClick()
        app.waitFor(DuelFragment::class.java).requireView().findViewWithText("Rangsor").performClick()
        app.waitFor(RankingFragment::class.java)
    }

    @Test
    fun theOpponentListShowsTheTopThreeOrAll() {
        app.player("bence8@example.hu", name = "Bence")
        // Four rivals challenge the same player, one more than the three the list shows before
        // "Összes" is tapped.
        for (i in 1..4) app.player("rival$i@example.hu", name = "Ellenfél $i").challenge("Bence")
        // Signs in as the challenged player before launch, with the password the other tests also
        // use for seeded players.
        FirebaseAuth.getInstance().signInWithEmailAndPassword("bence8@example.hu", "titok123")
        app.launch().waitFor(DashboardFragment::class.java)
        app.activity.window.decorView.findViewWithText("Párbaj").performClick()
        val duels = app.waitFor(DuelFragment::class.java).requireView()
        // Counts only texts of the form "Ellenfél " plus one digit, which is how the four rivals
        // are named.
        val opponents = { app.texts(duels).count { it.matches(Regex("Ellenfél \\d")) } }
        // Before "Összes" only three opponents may be listed; after it, all four must be.
        assertTrue(app.until(60_000) { opponents() == 3 })
        duels.findViewWithText("Összes").performClick()
        assertTrue(app.until { opponents() == 4 })
    }

    @Test
    fun aRejectedDuelClosesAndStaysRejected() {
        (openTheDuel(2).findViewWithText("Elutasítom").parent as android.view.View).performClick()
        // Answers the confirmation alert that the reject button opens.
        app.answerAlert()
        val duels = app.waitFor(DuelFragment::class.java).requireView()
        assertTrue(app.until { "Elutasítottad Anna kihívását" in app.texts(duels) })
    }

    @Test
    fun anAcceptedDuelIsPlayedAndShowsBothResults() {
        openTheDuel(3).findViewWithText("Elfogadom").performClick()
        app.answerAlert()
        app.playQuiz()
        // After the quiz the same challenge screen returns; "Megosztás" present and "Elfogadom"
        // gone tell that the duel now has both results.
        val duel = app.waitForReal(ChallengeFragment::class.java).requireView()
        assertTrue(app.waitReal { "Megosztás" in app.texts(duel) && "Elfogadom" !in app.texts(duel) })
    }

    @Test
    fun aDuelsResultIsSharedAsAnImage() {
        openTheDuel(4, played = true).findViewWithText("Megosztás").performClick()
        val activity = org.robolectric.Shadows.shadowOf(app.activity)
        var chooser: Intent? = null
        assertTrue(app.until {
            // Each poll drains the started activities: generateSequence stops at the first null,
            // and firstOrNull keeps only an ACTION_CHOOSER intent, dropping the others.
            chooser = generateSequence { activity.nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            chooser != null
        })
        // The chooser wraps the real share intent in EXTRA_INTENT, and that intent must be an
        // ACTION_SEND of a PNG.
        val share = chooser!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.action == Intent.ACTION_SEND && share.type == "image/png")
    }

    @Test
    fun aFinishedDuelOffersARematch() {
        openTheDuel(6, played = true).findViewWithText("Visszavágó").performClick()
        app.answerAlert()
        app.waitFor(SelectedQuizFragment::class.java)
        // The rematch adds a second active challenge with the same opponent, so the count must
        // reach 2, not stay at 1.
        assertTrue(app.until { app.myDuels().activeChallenges.count { it.name == "Anna" } == 2 })
    }

    @Test
    fun aFriendIsChallengedFromTheFriendList() {
        app.friends("anna5@example.hu", "bence5@example.hu")
        app.launch().waitFor(DashboardFragment::class.java)
        app.activity.window.decorView.findViewWithText("Párbaj").performClick()
        app.waitFor(DuelFragment::class.java).requireView().findViewWithText("Ismerősök").performClick()
        val friends = app.waitFor(FriendsFragment::class.java).requireView()
        assertTrue(app.until { "Anna" in app.texts(friends) })
        // This "Párbaj" is searched under the friend list's own view, not the whole window as the
        // tab was, so it is the friend's challenge button.
        friends.findViewWithText("Párbaj").performClick()
        app.answerAlert()
        app.waitFor(SelectedQuizFragment::class.java)
        assertTrue(app.until { app.myDuels().activeChallenges.any { it.name == "Anna" } })
    }
}
