package app.usecase

import hu.mibebex.spektrumkviz.model.DuelWrapper

class LoadChallengesCoroutine(
    private val callback: (DuelWrapper) -> Unit,
    private val useCase: DuelUseCase,
) {
    /**
     * The callback is skipped if loading throws, and it runs in the caller's coroutine context.
     */
    suspend operator fun invoke() =
        callback(useCase.getChallenges())
}
