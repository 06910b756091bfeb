/*
 * Starts a challenge quiz on the server for a known challenge id and hands the result to the
 * caller's callback. BaseUseCase.launch runs the class as a two-argument function: its
 * scope-taking invoke starts the suspending invoke on the continuation it is given. Inside, the
 * steps run in a fixed order: first the ID token is awaited, then the server request is made, then
 * the local user is read, and the callback fires last.
 */
package app.usecase

import app.util.await
import app.util.toBearerToken
import hu.mibebex.spektrumkviz.model.Question
import hu.mibebex.spektrumkviz.services.network.request.StartChallengeQuizRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal class QuizByChallengeIdCoroutine(private val useCase: QuizUseCase, private val challengeId: Long, private val callback: (Int, Int, Long, Int, List<Question>) -> Unit) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The form SelectedQuizFragment launches: the trailing continuation is the unused one a coroutine
     * block is built with.
     */
    constructor(useCase: QuizUseCase, challengeId: Long, callback: (Int, Int, Long, Int, List<Question>) -> Unit, continuation: Continuation<*>?) : this(useCase, challengeId, callback)


    suspend operator fun invoke() {
        // getIdToken(false) reuses the cached Firebase token unless it has expired; with no
        // signed-in user, the safe-call chain gives null to toBearerToken.
        val useToken = useCase.firebaseAuth.currentUser?.getIdToken(false)?.await()?.token.toBearerToken()
        val response = useCase.apiService.value.startChallengeQuiz("v1", StartChallengeQuizRequest(challengeId), useToken)
        val user = useCase.database.getDao().getUser()
        // The fourth value is earned minus spent credits; for example, 120 earned and 45 spent
        // gives 75. If any earlier step throws, the callback is never reached.
        callback(response.quizNumberFromTheSelectedCategoryAndLevel, response.quizId,
                response.challengeId, user.creditsEarned - user.creditsSpent, response.questions)
    }

    /** Runs invoke() as the body of the coroutine that BaseUseCase.launch starts. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)
}
