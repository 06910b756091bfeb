package app.usecase

import hu.mibebex.spektrumkviz.model.Friend

class FriendListLoadCoroutine(
    private val onLoaded: (List<Friend>) -> Unit,
    private val useCase: FriendUseCase
) {

    /**
     * Suspends until the list is fetched, then hands it to onLoaded.
     */
    suspend operator fun invoke() {
        onLoaded(useCase.fetchFriendList())
    }
}
