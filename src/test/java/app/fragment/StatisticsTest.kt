/*
 * Checks that the statistics page counts a quiz played before the app starts. playQuiz records one
 * finished quiz for the signed-in player through ApiService, then the test goes from the dashboard
 * to the profile and on to the statistics screen and reads that page's texts. The quiz is finished
 * before launch, so the page's counts can only come from the backend's stored result.
 */
package app.fragment

import app.api.ApiService
import hu.mibebex.spektrumkviz.AppRun
import hu.mibebex.spektrumkviz.findViewWithText
import hu.mibebex.spektrumkviz.tap
import hu.mibebex.spektrumkviz.model.AnswerRequestItem
import hu.mibebex.spektrumkviz.services.network.request.FinishQuizRequest
import hu.mibebex.spektrumkviz.services.network.request.StartQuizRequest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StatisticsTest {
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    /** A quiz played on the backend (first category, first level), every answer left wrong; returns its question count. */
    private fun playQuiz(): Int = runBlocking {
        val api = GlobalContext.get().get<ApiService>()
        val token = app.bearer()
        val quiz = api.startQuiz("v1", StartQuizRequest(1, 11), token)
        // Every answer is sent with correct = false, so the wrong-answer count must equal the
        // question count. With 5 questions, for example, the page should show 5 answered and 5
        // wrong.
        val answers = quiz.questions.map { AnswerRequestItem(it.quizQuestionId, 5.0, correct = false) }
        api.finishQuiz("v1", FinishQuizRequest(quiz.quizId, null, 30.0, 0, answers), token)
        // The size is returned so the assertions don't depend on how many questions the backend
        // hands out.
        quiz.questions.size
    }

    @Test
    fun theStatisticsShowThePlayedQuiz() {
        app.player("stats1@example.hu")
        val answered = playQuiz()
        app.launch()
        app.waitFor(DashboardFragment::class.java)
        app.activity.window.decorView.findViewWithText("Profil").performClick()
        app.waitFor(ProfileFragment::class.java).requireView().findViewWithText("Statisztika").tap()
        val page = app.waitFor(StatisticsFragment::class.java).requireView()
        // Only this first text is polled with until. The next two checks read the texts at once,
        // relying on the same load having filled them.
        assertTrue(app.until { "Kitöltött kvízek: 1" in app.texts(page) })
        assertTrue("Megválaszolt kérdések: $answered" in app.texts(page))
        assertTrue("Hibás válaszok: $answered" in app.texts(page))
    }
}
