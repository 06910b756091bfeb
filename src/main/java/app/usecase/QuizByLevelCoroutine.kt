/*
 * Starts a regular quiz for one level and passes the server's quiz data, plus the user's remaining
 * credits, to a callback. BaseUseCase.launch runs it through the scope-taking invoke, which starts
 * the suspending invoke on the continuation it is given. The token, request, user read and
 * callback run strictly in order, so an exception at any step means the callback never runs.
 */
package app.usecase

import app.util.await
import app.util.toBearerToken
import hu.mibebex.spektrumkviz.model.Level
import hu.mibebex.spektrumkviz.model.Question
import hu.mibebex.spektrumkviz.services.network.request.StartQuizRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal class QuizByLevelCoroutine(private val useCase: QuizUseCase, private val level: Level, private val callback: (Int, Int, Int, List<Question>) -> Unit) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The form QuizViewModel.loadLevel launches: the trailing continuation is the unused one a coroutine
     * block is built with.
     */
    constructor(useCase: QuizUseCase, level: Level, callback: (Int, Int, Int, List<Question>) -> Unit, continuation: Continuation<*>?) : this(useCase, level, callback)


    suspend operator fun invoke() {
        val useToken = useCase.firebaseAuth.currentUser?.getIdToken(false)?.await()?.token.toBearerToken()
        // The request carries both the level's category id and the level's own id.
        val response = useCase.apiService.value.startQuiz("v1", StartQuizRequest(level.categoryId, level.id), useToken)
        val user = useCase.database.getDao().getUser()
        // Unlike the challenge variants, this callback gets no challenge id and takes four values.
        // The third is the remaining credits; for example, 50 earned and 20 spent gives 30.
        callback(response.quizNumberFromTheSelectedCategoryAndLevel, response.quizId, user.creditsEarned - user.creditsSpent, response.questions)
    }

    /** Runs invoke() as the body of the coroutine that BaseUseCase.launch starts. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)
}
