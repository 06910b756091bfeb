package app.ui

class FriendFetchCoroutine(
	private val owner: FriendProfileViewModel
) {
	/**
	 * Loads the profile of owner.userId through the owner's repository.
	 */
	suspend fun invoke() {
		val repo = owner.getRepository()
		repo.loadFriendProfile(owner.userId)
	}
}
