package app.usecase

import app.util.await
import app.util.toBearerToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteFriendship(
    private val viewModel: FriendUseCase,
    private val friendId: Int
) {
    suspend operator fun invoke() {
        val token = viewModel
            .getSessionState()
            .currentUser
            ?.getIdToken(false)
            ?.await()
            ?.token
            .toBearerToken()
        viewModel
            .getApiService()
            .deleteFriendship("v1", token, friendId.toString())
        // This runs only after the server call returns, so a thrown request error leaves the local
        // table untouched.
        withContext(Dispatchers.Main) {
            viewModel.getFriendDao().deleteAll()
        }
    }
}
