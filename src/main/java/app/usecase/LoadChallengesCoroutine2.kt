package app.usecase

import hu.mibebex.spektrumkviz.model.DuelWrapper

/**
 * Suspends until the challenges are fetched, then hands them over.
 */
suspend fun LoadChallengesCoroutine2(onResult: (DuelWrapper) -> Unit, useCase: DuelUseCase) {
    onResult(useCase.getChallenges())
}
