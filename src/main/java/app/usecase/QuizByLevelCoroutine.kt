package app.usecase

import app.util.await
import app.util.toBearerToken
import hu.mibebex.spektrumkviz.model.Level
import hu.mibebex.spektrumkviz.model.Question
import hu.mibebex.spektrumkviz.services.network.request.StartQuizRequest

/**
 * Callback gets quiz number, quiz id, credit balance and questions; there is no challenge id.
 */
internal class QuizByLevelCoroutine(private val useCase: QuizUseCase, private val level: Level, private val callback: (Int, Int, Int, List<Question>) -> Unit) {

    suspend operator fun invoke() {
        val useToken = useCase.firebaseAuth.currentUser?.getIdToken(false)?.await()?.token.toBearerToken()
        val response = useCase.apiService.value.startQuiz("v1", StartQuizRequest(level.categoryId, level.id), useToken)
        val user = useCase.database.getDao().getUser()
        // Balance is earned minus spent credits, e.g. 50 earned and 20 spent gives 30.
        callback(response.quizNumberFromTheSelectedCategoryAndLevel, response.quizId, user.creditsEarned - user.creditsSpent, response.questions)
    }
}
