package app.usecase

import hu.mibebex.spektrumkviz.model.Friend

/**
 * The callback receives the loaded list unchanged; nothing is filtered here.
 */
class LoadFriendListCoroutine(private val callback: (friends: List<Friend>) -> Unit, private val useCase: FriendUseCase) {

    suspend operator fun invoke() {
        val requestResult = useCase.loadFriendList()
        callback(requestResult)
    }
}
