package app.usecase

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class AddFriend(
    private val viewModel: FriendUseCase,
    private val friendCode: String
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The form Java launches: the trailing continuation is the unused one a coroutine block is built with. */
    constructor(viewModel: FriendUseCase, friendCode: String, continuation: Continuation<*>?) : this(viewModel, friendCode)

    suspend operator fun invoke() {
        // The friend code is passed through unchanged, and no token is attached here.
        viewModel.getUserService().addFriend(friendCode)
    }

    /** Runs invoke() as the body of the coroutine that BaseUseCase.launch or BuildersKt.launch starts. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)
}
