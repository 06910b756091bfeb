package app.usecase

import hu.mibebex.spektrumkviz.model.DuelWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class LoadChallengesCoroutine(
    private val callback: (DuelWrapper) -> Unit,
    private val useCase: DuelUseCase,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The form Java launches: the trailing continuation is the unused one a coroutine block is built with. */
    constructor(callback: (DuelWrapper) -> Unit, useCase: DuelUseCase, continuation: Continuation<*>?) : this(callback, useCase)

    /**
     * The callback is skipped if loading throws, and it runs in the caller's coroutine context.
     */
    suspend operator fun invoke() =
        callback(useCase.getChallenges())

    /** Runs invoke() as the body of the coroutine that BaseUseCase.launch or BuildersKt.launch starts. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)
}
