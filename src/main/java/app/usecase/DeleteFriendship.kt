package app.usecase

import app.util.await
import app.util.toBearerToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class DeleteFriendship(
    private val viewModel: FriendUseCase,
    private val friendId: Int
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The form Java launches: the trailing continuation is the unused one a coroutine block is built with. */
    constructor(viewModel: FriendUseCase, friendId: Int, continuation: Continuation<*>?) : this(viewModel, friendId)

    suspend operator fun invoke() {
        val token = viewModel
            .getFirebaseAuth()
            .currentUser
            ?.getIdToken(false)
            ?.await()
            ?.token
            .toBearerToken()
        viewModel
            .apiService
            .deleteFriendship("v1", token, friendId.toString())
        // This runs only after the server call returns, so a thrown request error leaves the local
        // table untouched.
        withContext(Dispatchers.Main) {
            viewModel.loadFriendProfile(friendId)
        }
    }

    /** Runs invoke() as the body of the coroutine that BaseUseCase.launch or BuildersKt.launch starts. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)
}
