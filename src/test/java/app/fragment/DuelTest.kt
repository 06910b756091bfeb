package app.fragment

import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.answerAlert
import hu.mibebex.spektrumkviz.duel
import hu.mibebex.spektrumkviz.findViewWithText
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DuelTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /** Bence, challenged by Anna, opens the DUEL tab and the duel that waits for him. */
    private fun openTheDuel(n: Int): android.view.View {
        app.duel("anna$n@example.hu", "bence$n@example.hu")
        app.launch().waitFor(DashboardFragment::class.java)
        app.activity.window.decorView.findViewWithText("Párbaj").performClick()
        val duels = app.waitFor(DuelFragment::class.java).requireView()
        assertTrue(app.until { app.texts(duels).containsAll(listOf("Anna rád vár", "Anna", "0 győzelem / 0 vereség")) })
        row(duels.findViewWithText("Anna rád vár")).performClick()
        val duel = app.waitFor(ChallengeFragment::class.java).requireView()
        assertTrue(app.until { "Elfogadom" in app.texts(duel) })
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
    fun aRejectedDuelClosesAndStaysRejected() {
        (openTheDuel(2).findViewWithText("Elutasítom").parent as android.view.View).performClick()
        app.answerAlert()
        val duels = app.waitFor(DuelFragment::class.java).requireView()
        assertTrue(app.until { "Elutasítottad Anna kihívását" in app.texts(duels) })
    }

    @Test
    fun anAcceptedDuelStartsItsQuiz() {
        openTheDuel(3).findViewWithText("Elfogadom").performClick()
        app.answerAlert()
        app.waitFor(SelectedQuizFragment::class.java)
    }
}
