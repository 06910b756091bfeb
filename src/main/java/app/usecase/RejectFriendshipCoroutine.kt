/*
 * Sends the rejection of one friend request to the backend, then refreshes notifications and
 * closes the answer dialog on the main thread. RejectFriendship wraps the coroutine as a launch
 * block whose invoke starts reject() on the continuation it is handed.
 */
package app.usecase

import app.ui.dialog.FriendRequestAnswerDialog
import app.util.await
import app.util.toBearerToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class RejectFriendshipCoroutine(private val useCase: FriendUseCase, private val friendId: Int,
                                private val reason: Int?) {

    suspend operator fun invoke() {
        val sessionData = useCase.firebaseAuth.currentUser?.getIdToken(false)?.await()
        val token = sessionData?.token.toBearerToken()
        // A null reason is sent as the string "null".
        useCase.apiService.rejectFriendship(
            "v1",
            token,
            friendId.toString(),
            reason.toString()
        )

        // UI updates switch to Main and run only if the API call returned without throwing.
        withContext(Dispatchers.Main) {
            useCase.service.value.updateNotifications()
            useCase.authRepository.dismissDialog(FriendRequestAnswerDialog::class.java.name)
        }
    }
}

/** RejectFriendshipCoroutine as the launchable block FriendActionClickListener builds for the reject button. */
class RejectFriendship(private val reject: RejectFriendshipCoroutine) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * Returns COROUTINE_SUSPENDED if reject() suspends, otherwise its result.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { reject() }.startCoroutineUninterceptedOrReturn(continuation)
}
