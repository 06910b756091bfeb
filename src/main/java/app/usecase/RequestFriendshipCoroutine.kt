package app.usecase

class RequestFriendshipCoroutine(private val useCase: FriendUseCase, private val friendId: Int) {

    suspend operator fun invoke(){
        useCase.requestFriendship(friendId)
        // If the request throws, the profile is not reloaded.
        useCase.loadFriendProfile(friendId)
    }
}
