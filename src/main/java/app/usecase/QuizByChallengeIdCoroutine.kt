package app.usecase

import app.util.await
import app.util.toBearerToken
import hu.mibebex.spektrumkviz.model.Question
import hu.mibebex.spektrumkviz.services.network.request.StartChallengeQuizRequest

/**
 * Callback receives quiz number, quiz id, challenge id, credit balance and questions, in that
 * order.
 */
internal class QuizByChallengeIdCoroutine(private val useCase: QuizUseCase, private val challengeId: Long, private val callback: (Int, Int, Long, Int, List<Question>) -> Unit) {

    suspend operator fun invoke() {
        val useToken = useCase.firebaseAuth.currentUser?.getIdToken(false)?.await()?.token.toBearerToken()
        val response = useCase.apiService.value.startChallengeQuiz("v1", StartChallengeQuizRequest(challengeId), useToken)
        val user = useCase.database.getDao().getUser()
        // Balance is earned minus spent credits, e.g. 50 earned and 20 spent gives 30.
        callback(response.quizNumberFromTheSelectedCategoryAndLevel, response.quizId,
                response.challengeId, user.creditsEarned - user.creditsSpent, response.questions)
    }
}
