package app.usecase

import app.ui.dialog.FriendRequestAnswerDialog
import app.util.await
import app.util.toBearerToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RejectFriendshipCoroutine(private val useCase: FriendUseCase, private val friendId: Int,
                                private val reason: Int?) {

    suspend operator fun invoke() {
        val sessionData = useCase.firebaseAuth.currentUser?.getIdToken(false)?.await()
        val token = sessionData?.token.toBearerToken()
        useCase.apiService.rejectFriendship(
            "v1",
            token,
            friendId.toString(),
            reason.toString()
        )

        // Runs on the main thread, and only after the rejection request succeeds.
        withContext(Dispatchers.Main) {
            useCase.service.value.updateNotifications()
            useCase.authRepository.dismissDialog(FriendRequestAnswerDialog::class.java.name)
        }
    }
}
