package app.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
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

    private fun write(text: String) {
        val question = screenOf(QuizQuestionFreeWordsFragment::class.java)
        editText(question).setText(text)
        question.findViewWithText("Küldés").tap()
        screenOf(QuizAnswerFragment::class.java).findViewWithText("Tovább").tap()
    }

    private fun editText(v: View): EditText =
        v as? EditText ?: (v as ViewGroup).let { g -> (0 until g.childCount).firstNotNullOf { runCatching { editText(g.getChildAt(it)) }.getOrNull() } }

    private fun dialog(): AlertDialog {
        app.waitReal { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun aLevelIsPlayedToTheSummaryWithTheScore() {
        startLevel("quiz@example.hu")
        answer("Budapest", "Tisza", "Fertő")
        val summary = screenOf(QuizSummaryFragment::class.java)
        assertTrue(app.texts(summary).contains("2 helyes válasz"))
    }

    @Test
    fun aTimeoutCountsAsNoAnswer() {
        startLevel("timeout@example.hu")
        val result = app.waitForReal(QuizAnswerFragment::class.java, 30_000).requireView()
        assertTrue(app.texts(result).containsAll(listOf("Rossz válasz", "Lejárt az idő.")))
        result.findViewWithText("Tovább").tap()
        answer("Tisza", "Balaton")
        assertTrue(app.texts(screenOf(QuizSummaryFragment::class.java)).contains("2 helyes válasz"))
    }

    @Test
    fun quittingMidQuizAsksFirst() {
        startLevel("quit@example.hu")
        screenOf(QuizQuestionFragment::class.java)
        app.activity.onBackPressed()
        assertEquals(app.activity.getString(hu.mibebex.spektrumkviz.R.string.quiz_quit_message), dialog().message())
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(app.waitReal { app.screen() !is QuizQuestionFragment })
    }
}
