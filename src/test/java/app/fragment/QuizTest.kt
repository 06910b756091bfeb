/*
 * Plays quizzes through the real question, answer and summary screens, waiting in real time
 * because questions are timed and requests run off the main looper. startLevel opens the first
 * category on the dashboard and taps a level. answer and write submit choice or typed answers,
 * each followed by the answer screen's continue button. Starting a new quiz or closing the summary
 * launches the promo video for a result, which watchPromoVideo runs to its end by hand. The
 * helpers dialog and message read the latest alert.
 */
package app.fragment

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import hu.mibebex.spektrumkviz.R
import hu.mibebex.spektrumkviz.view.PromoVideoActivity
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.findList
import hu.mibebex.spektrumkviz.findEditText
import hu.mibebex.spektrumkviz.findViewWithText
import hu.mibebex.spektrumkviz.tap
import hu.mibebex.spektrumkviz.type
import hu.mibebex.spektrumkviz.waitForReal
import hu.mibebex.spektrumkviz.waitReal
import org.junit.After
import org.junit.Assert.assertFalse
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
    private fun startLevel(email: String, level: String = "Kezdő") {
        val dashboard = app.player(email).launch().waitFor(DashboardFragment::class.java).requireView()
        // The category list fills asynchronously, and clicking child 0 before it has items would
        // fail.
        app.waitReal { dashboard.findList().childCount > 0 }
        dashboard.findList().getChildAt(0).performClick()
        val levels = app.waitFor(CategoryLevelFragment::class.java).requireView()
        app.waitReal { levels.findList().childCount > 0 }
        levels.findViewWithText(level).tap()
    }

    /**
     * Waits in real time for the fragment and returns its view, so each question waits for the
     * next screen before tapping.
     */
    private fun screenOf(type: Class<out androidx.fragment.app.Fragment>): View = app.waitForReal(type).requireView()

    private fun answer(vararg answers: String) {
        for (answer in answers) {
            screenOf(QuizQuestionFragment::class.java).findViewWithText(answer).tap()
            screenOf(QuizAnswerFragment::class.java).findViewWithText("Tovább").tap()
        }
    }

    private fun write(text: String) {
        val question = screenOf(QuizQuestionFreeWordsFragment::class.java)
        question.findEditText().type(text)
        question.findViewWithText("Küldés").tap()
        screenOf(QuizAnswerFragment::class.java).findViewWithText("Tovább").tap()
    }


    private fun dialog(): AlertDialog {
        // Waits until the latest dialog is showing. The cast below throws if it is not an
        // AlertDialog.
        app.waitReal { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun aLevelIsPlayedToTheSummaryWithTheScore() {
        startLevel("quiz@example.hu")
        answer("Budapest", "Tisza", "Fertő")
        val summary = screenOf(QuizSummaryFragment::class.java)
        // Three questions were answered and the summary counts two of them as correct.
        assertTrue(app.texts(summary).contains("2 helyes válasz"))
        // Closing leaves the quiz, after the promo video the backend offers.
        summary.findViewWithText("Tovább").tap()
        watchPromoVideo()
        app.waitForReal(DashboardFragment::class.java)
    }

    @Test
    fun aNewQuizFromTheSummaryGoesOnWithWrittenAnswersMatchedWithoutAccentsCaseAndPunctuation() {
        startLevel("newquiz@example.hu")
        answer("Budapest", "Tisza", "Balaton")
        screenOf(QuizSummaryFragment::class.java).findViewWithText("Új kvíz").tap()
        watchPromoVideo()
        answer("Afrika")
        write("ausztria!")
        write("MATRA")
        // Of the four answers in this quiz, three count as correct, including both typed ones.
        assertTrue(app.texts(screenOf(QuizSummaryFragment::class.java)).contains("3 helyes válasz"))
    }

    /** The promo video the summary started (the backend offers one after a quiz), watched to its end. */
    private fun watchPromoVideo() {
        // Robolectric only records startActivityForResult, so the promo activity is built from the
        // recorded intent. The test waits up to ten seconds of real time for it to finish and then
        // hands its result code and intent back to the calling activity.
        val started = shadowOf(app.activity).nextStartedActivityForResult
        val promo = Robolectric.buildActivity(PromoVideoActivity::class.java, started.intent).setup().get()
        assertTrue(app.waitReal(10_000) { promo.isFinishing })
        shadowOf(app.activity).receiveResult(started.intent, shadowOf(promo).resultCode, shadowOf(promo).resultIntent)
    }

    @Test
    fun theHalvingHelpTakesOutTwoWrongAnswersOncePerQuestion() {
        startLevel("half@example.hu")
        val question = screenOf(QuizQuestionFragment::class.java)
        question.findViewWithText("Felezés: 10 kredit").tap()
        // The confirm message is the halving-help string formatted with 1.
        assertEquals(app.activity.getString(R.string.quiz_require_bisecting_help, 1), dialog().message())
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        app.waitReal(500) { false }
        val answers = listOf("Pécs", "Budapest", "Debrecen", "Szeged").map { question.findViewWithText(it).parent as View }
        // Exactly two of the four answer rows are disabled, and the second, Budapest, stays
        // enabled.
        assertEquals(2, answers.count { !it.isEnabled })
        assertTrue(answers[1].isEnabled)
        val shown = ShadowDialog.getShownDialogs().size
        question.findViewWithText("Felezés: 9 kredit").tap()
        app.waitReal(500) { false }
        // The help cannot be used again on the same question, so a second tap shows no new dialog.
        assertEquals(shown, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun aTimeoutCountsAsNoAnswer() {
        startLevel("timeout@example.hu")
        // Nothing is tapped, so the countdown runs out, and the answer screen can take up to 30
        // seconds of real time.
        val result = app.waitForReal(QuizAnswerFragment::class.java, 30_000).requireView()
        assertTrue(app.texts(result).containsAll(listOf("Rossz válasz", "Lejárt az idő.")))
        result.findViewWithText("Tovább").tap()
        answer("Tisza", "Balaton")
        // Two correct answers after the timed-out one give the score of two.
        assertTrue(app.texts(screenOf(QuizSummaryFragment::class.java)).contains("2 helyes válasz"))
    }

    @Test
    fun quittingMidQuizAsksFirstAndGoesBackToTheLevels() {
        startLevel("quit@example.hu")
        answer("Budapest")
        screenOf(QuizQuestionFragment::class.java)
        app.activity.onBackPressed()
        assertEquals(app.activity.getString(R.string.quiz_quit_message), dialog().message())
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        screenOf(CategoryLevelFragment::class.java)
        // The question's countdown is stopped too: no answer goes in once the player has left.
        assertFalse(app.waitReal(2_000) { app.screen() !is CategoryLevelFragment })
    }

    @Test
    fun aLevelWithNoQuestionsLeftSaysSo() {
        startLevel("nomore@example.hu", "Haladó")
        answer("Mount Everest", "Ausztrália")
        write("Csendes-óceán")
        screenOf(QuizSummaryFragment::class.java).findViewWithText("Új kvíz").tap()
        watchPromoVideo()
        // The backend has no questions left for a new quiz: 804 through the error handler.
        assertEquals(app.activity.getString(R.string.general_error_no_enough_question), dialog().message())
        dialog().dismiss()
        app.activity.window.decorView.findViewWithText("Főoldal").tap()
        val dashboard = app.waitForReal(DashboardFragment::class.java).requireView()
        app.waitReal { dashboard.findList().childCount > 0 }
        dashboard.findList().getChildAt(0).performClick()
        val levels = app.waitForReal(CategoryLevelFragment::class.java).requireView()
        // The level shows one quiz played before it is tapped again.
        app.waitReal { app.texts(levels).contains("1 kvíz") }
        levels.findViewWithText("Haladó").tap()
        assertEquals(app.activity.getString(R.string.category_level_no_more_question), dialog().message())
    }
}
