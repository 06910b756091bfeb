package app.usecase

import hu.mibebex.spektrumkviz.model.Friend
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * The callback receives the loaded list unchanged; nothing is filtered here.
 */
class LoadFriendListCoroutine(private val callback: (friends: List<Friend>) -> Unit, private val useCase: FriendUseCase) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The form Java launches: the trailing continuation is the unused one a coroutine block is built with. */
    constructor(callback: (friends: List<Friend>) -> Unit, useCase: FriendUseCase, continuation: Continuation<*>?) : this(callback, useCase)

    suspend operator fun invoke() {
        val requestResult = useCase.loadFriendList()
        callback(requestResult)
    }

    /** Runs invoke() as the body of the coroutine that BaseUseCase.launch or BuildersKt.launch starts. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)
}
