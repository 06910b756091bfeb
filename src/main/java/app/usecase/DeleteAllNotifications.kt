package app.usecase

import app.util.await
import app.util.toBearerToken
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class DeleteAllNotifications(
    private val viewModel: NotificationViewModel
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The form Java launches: the trailing continuation is the unused one a coroutine block is built with. */
    constructor(viewModel: NotificationViewModel, continuation: Continuation<*>?) : this(viewModel)

    suspend operator fun invoke() {
        // A missing user or session turns the chain into null before toBearerToken is applied.
        val token = viewModel
            .getFirebaseAuth()
            .currentUser
            ?.getIdToken(false)
            ?.await()
            ?.token.toBearerToken()
        viewModel.api.deleteAllNotifications("v1", token)
    }

    /** Runs invoke() as the body of the coroutine that BaseUseCase.launch or BuildersKt.launch starts. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)
}
