/*
 * Accepts a friend request by getting the signed-in user's Firebase ID token (without forcing a
 * refresh) and sending it as a bearer token, with both ids, to the API. After that call returns,
 * on the main thread, it refreshes the notifications and closes the answer dialog.
 * AcceptFriendshipCoroutine wraps this suspend call as a (scope, continuation) function so it can
 * be launched.
 */
package app.usecase

import app.ui.dialog.FriendRequestAnswerDialog
import app.util.await
import app.util.toBearerToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

suspend fun FriendUseCase.acceptFriendship(friendId: Int, notificationId: Int?) {
        val firebaseUseCase = firebaseAuth
        val accessToken = firebaseUseCase.currentUser?.getIdToken(false)?.await()?.token
        // A null notificationId becomes the text "null" through toString().
        apiService.acceptFriendship(
            "v1",
            accessToken.toBearerToken(),
            friendId.toString(),
            notificationId.toString()
        )

        withContext(Dispatchers.Main) {
            service.value.updateNotifications()
            navigation().dismissDialog(FriendRequestAnswerDialog::class.java.name)
        }
    }

/**
 * The launchable block FriendActionClickListener builds: accepts friendId's request (from
 * notificationId) through acceptFriendship above.
 */
class AcceptFriendshipCoroutine(
    private val useCase: FriendUseCase,
    private val friendId: Int,
    private val notificationId: Int?,
    continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Runs the call in the given continuation and returns COROUTINE_SUSPENDED if it suspends; the
     * scope argument is not used.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { useCase.acceptFriendship(friendId, notificationId) }.startCoroutineUninterceptedOrReturn(continuation)
}
