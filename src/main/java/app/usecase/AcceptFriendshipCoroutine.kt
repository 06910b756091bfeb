package app.usecase

import app.ui.dialog.FriendRequestAnswerDialog
import app.util.await
import app.util.toBearerToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FriendUseCase.acceptFriendship(friendId: Int, notificationId: Int?) {
        val firebaseUseCase = firebaseAuth
        val accessToken = firebaseUseCase.currentUser?.getIdToken(false)?.await()?.token
        apiService().acceptFriendship(
            "v1",
            accessToken.toBearerToken(),
            friendId.toString(),
            notificationId.toString()
        )

        // Runs on the main thread only after the accept call returns without throwing, so a failed
        // request leaves the dialog open.
        withContext(Dispatchers.Main) {
            notificationService.value.updateNotifications()
            navigation().dismissDialog(FriendRequestAnswerDialog::class.java.name)
        }
    }
