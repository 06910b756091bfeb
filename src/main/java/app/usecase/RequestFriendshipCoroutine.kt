package app.usecase

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class RequestFriendshipCoroutine(private val useCase: FriendUseCase, private val friendId: Int) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The form Java launches: the trailing continuation is the unused one a coroutine block is built with. */
    constructor(useCase: FriendUseCase, friendId: Int, continuation: Continuation<*>?) : this(useCase, friendId)

    suspend operator fun invoke(){
        useCase.requestFriendshipApiCall(friendId)
        // If the request throws, the profile is not reloaded.
        useCase.loadFriendProfile(friendId)
    }

    /** Runs invoke() as the body of the coroutine that BaseUseCase.launch or BuildersKt.launch starts. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)
}
