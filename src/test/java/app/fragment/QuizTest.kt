package app.fragment

import android.view.View
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.findList
import hu.mibebex.spektrumkviz.findViewWithText
import hu.mibebex.spektrumkviz.tap
import hu.mibebex.spektrumkviz.waitForReal
import hu.mibebex.spektrumkviz.waitReal
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuizTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /** From the start to the first level of Földrajz ("Kezdő"), tapped. */
    private fun startLevel(email: String) {
        val dashboard = app.player(email).launch().waitFor(DashboardFragment::class.java).requireView()
        app.waitReal { dashboard.findList().childCount > 0 }
        dashboard.findList().getChildAt(0).performClick()
        val levels = app.waitFor(CategoryLevelFragment::class.java).requireView()
        app.waitReal { levels.findList().childCount > 0 }
        levels.findViewWithText("Kezdő").tap()
    }

    private fun screenOf(type: Class<out androidx.fragment.app.Fragment>): View = app.waitForReal(type).requireView()

    private fun answer(vararg answers: String) {
        for (answer in answers) {
            screenOf(QuizQuestionFragment::class.java).findViewWithText(answer).tap()
            screenOf(QuizAnswerFragment::class.java).findViewWithText("Tovább").tap()
        }
    }

    @Test
    fun aLevelIsPlayedToTheSummaryWithTheScore() {
        startLevel("quiz@example.hu")
        answer("Budapest", "Tisza", "Fertő")
        val summary = screenOf(QuizSummaryFragment::class.java)
        assertTrue(app.texts(summary).contains("2 helyes válasz"))
    }
}
