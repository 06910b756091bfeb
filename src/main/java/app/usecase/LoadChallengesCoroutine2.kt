/*
 * Fetches the duel challenges from DuelUseCase and hands the resulting DuelWrapper to a
 * caller-supplied callback; the class wraps that suspend call as a block taking a scope and
 * continuation, so a coroutine launcher can run it.
 */
package app.usecase

import hu.mibebex.spektrumkviz.model.DuelWrapper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

suspend fun LoadChallengesCoroutine2(onResult: (DuelWrapper) -> Unit, useCase: DuelUseCase) {
    // onResult runs only after getChallenges returns; if that call throws, onResult is never
    // called and the exception reaches the launcher.
    onResult(useCase.getChallenges())
}

/**
 * The launchable block DuelFragment builds: runs LoadChallengesCoroutine2 above with onResult.
 */
class LoadChallengesCoroutine2(
    private val onResult: (DuelWrapper) -> Unit,
    private val useCase: DuelUseCase,
    continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { LoadChallengesCoroutine2(onResult, useCase) }.startCoroutineUninterceptedOrReturn(continuation)
}
