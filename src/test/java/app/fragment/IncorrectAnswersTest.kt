/*
 * End-to-end Robolectric test of the incorrect answers screen. A signed-in player opens the first
 * category, picks the "Kezdő" level and answers three questions with fixed choices. From the
 * summary the player asks for the incorrect answers. The confirm dialog must show the
 * profile_incorrect_answers_dialog_message string. After confirming, the list must show a missed
 * question, its correct answer and where it came from by category, level, quiz and question
 * number.
 */
package app.fragment

import androidx.appcompat.app.AlertDialog
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.findList
import hu.mibebex.spektrumkviz.findViewWithText
import hu.mibebex.spektrumkviz.tap
import hu.mibebex.spektrumkviz.waitForReal
import hu.mibebex.spektrumkviz.waitReal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import android.widget.TextView
import hu.mibebex.spektrumkviz.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class IncorrectAnswersTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    @Test
    fun theSummaryLeadsToTheIncorrectAnswersAfterAConfirm() {
        val dashboard = app.player("wrong@example.hu").launch().waitFor(DashboardFragment::class.java).requireView()
        // Rows appear only after the backend data arrives, so the first row is tapped only once
        // the list has children.
        app.waitReal { dashboard.findList().childCount > 0 }
        dashboard.findList().getChildAt(0).performClick()
        val levels = app.waitFor(CategoryLevelFragment::class.java).requireView()
        app.waitReal { levels.findList().childCount > 0 }
        levels.findViewWithText("Kezdő").tap()
        // One answer per question, in order; each answer is followed by "Tovább" on the answer
        // screen before the next question shows.
        for (answer in listOf("Budapest", "Tisza", "Fertő")) {
            app.waitForReal(QuizQuestionFragment::class.java).requireView().findViewWithText(answer).tap()
            app.waitForReal(QuizAnswerFragment::class.java).requireView().findViewWithText("Tovább").tap()
        }
        app.waitForReal(QuizSummaryFragment::class.java).requireView().findViewWithText("Hibás válaszok").tap()
        app.waitReal { ShadowDialog.getLatestDialog()?.isShowing == true }
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.activity.getString(R.string.profile_incorrect_answers_dialog_message),
            confirm.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // Only the positive button leads on to the incorrect answers list.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val list = app.waitForReal(IncorrectAnswersFragment::class.java).requireView()
        assertTrue(app.waitReal { app.texts(list).containsAll(listOf("Melyik tó a legnagyobb Közép-Európában?", "Helyes válasz: Balaton",
            "Földrajz, Kezdő, 1. kvíz, 3. kérdés")) })
    }
}
