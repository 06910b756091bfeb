package app.ui

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class FriendFetchCoroutine(
	private val owner: FriendProfileViewModel
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
	/** The form Java launches: the trailing continuation is the unused one a coroutine block is built with. */
	constructor(owner: FriendProfileViewModel, continuation: Continuation<*>?) : this(owner)

	/**
	 * Loads the profile of owner.userId through the owner's repository.
	 */
	suspend fun invoke() {
		val repo = owner.getRepository()
		repo.loadFriendProfile(owner.userId)
	}

	/** Runs invoke() as the body of the coroutine that BaseUseCase.launch or BuildersKt.launch starts. */
	override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
		suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)
}
