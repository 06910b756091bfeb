package app.usecase

import hu.mibebex.spektrumkviz.model.Friend
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class FriendListLoadCoroutine(
    private val onLoaded: (List<Friend>) -> Unit,
    private val useCase: FriendUseCase
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The form Java launches: the trailing continuation is the unused one a coroutine block is built with. */
    constructor(onLoaded: (List<Friend>) -> Unit, useCase: FriendUseCase, continuation: Continuation<*>?) : this(onLoaded, useCase)

    /**
     * Suspends until the list is fetched, then hands it to onLoaded.
     */
    suspend operator fun invoke() {
        onLoaded(useCase.loadFriendList())
    }

    /** Runs invoke() as the body of the coroutine that BaseUseCase.launch or BuildersKt.launch starts. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)
}
