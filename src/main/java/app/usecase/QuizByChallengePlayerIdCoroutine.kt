package app.usecase

import app.util.await
import app.util.toBearerToken
import hu.mibebex.spektrumkviz.model.Question
import hu.mibebex.spektrumkviz.services.network.request.StartChallengeQuizRequest

internal class QuizByChallengePlayerIdCoroutine(private val useCase: QuizUseCase, private val playerId: Int, private val callback: (Int, Int, Long, Int, List<Question>) -> Unit) {

    suspend operator fun invoke() {
        val useToken = useCase.firebaseAuth.currentUser?.getIdToken(false)?.await()?.token.toBearerToken()
        // Uses the same request type as the challenge-id path, but sets only playerId by name.
        val response = useCase.apiService.value.startChallengeQuiz("v1", StartChallengeQuizRequest(playerId = playerId), useToken)
        val user = useCase.database.getDao().getUser()
        // Balance is earned minus spent credits, e.g. 50 and 20 give 30.
        callback(response.quizNumberFromTheSelectedCategoryAndLevel, response.quizId,
                response.challengeId, user.creditsEarned - user.creditsSpent, response.questions)
    }
}
