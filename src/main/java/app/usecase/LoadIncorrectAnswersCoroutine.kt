package app.usecase

import androidx.databinding.ObservableArrayList
import app.util.await
import app.util.toBearerToken
import hu.mibebex.spektrumkviz.model.IncorrectAnswer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

internal class FetchIncorrectAnswersCoroutine(
    private val useCase: IncorrectAnswersUseCase,
    private val incorrectAnswers: ObservableArrayList<IncorrectAnswer>
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The form IncorrectAnswersViewModel launches: the trailing continuation is the unused one a
     * coroutine block is built with.
     */
    constructor(useCase: IncorrectAnswersUseCase, incorrectAnswers: ObservableArrayList<IncorrectAnswer>, continuation: Continuation<*>?) : this(useCase, incorrectAnswers)

    suspend operator fun invoke() {
        val useToken = useCase.firebaseAuth.currentUser?.getIdToken(false)?.await()?.token.toBearerToken()
        val response = useCase.apiService.value.getIncorrectAnswers("v1", useToken)
        // Appends to the list without clearing it.
        incorrectAnswers.addAll(response.incorrectAnswers)
        // Dashboard refresh runs only after the answers are added; a failed request skips it.
        useCase.dashboardUseCase.value.updateDashboard()
    }

    /** Runs invoke() as the body of the coroutine that BaseUseCase.launch starts. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)
}
