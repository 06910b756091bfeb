package app.usecase

class AddFriend(
    private val viewModel: FriendUseCase,
    private val friendCode: String
) {
    suspend operator fun invoke() {
        // The friend code is passed through unchanged, and no token is attached here.
        viewModel.getUserService().addFriend(friendCode)
    }
}
