package app.usecase

import app.util.await
import app.util.toBearerToken
import hu.mibebex.spektrumkviz.services.network.request.DeleteNotificationRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class DeleteNotification(
        private val viewModel: NotificationViewModel,
        private val id: String
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The form Java launches: the trailing continuation is the unused one a coroutine block is built with. */
    constructor(viewModel: NotificationViewModel, id: String, continuation: Continuation<*>?) : this(viewModel, id)

    suspend operator fun invoke() {
        val token = viewModel
                .getFirebaseAuth()
                .currentUser
                ?.getIdToken(false)
                ?.await()
                ?.token.toBearerToken()
        // Unlike the delete-all call, the id travels in a request body object rather than as a
        // plain argument.
        viewModel.api.deleteNotification("v1", DeleteNotificationRequest(id), token)
    }

    /** Runs invoke() as the body of the coroutine that BaseUseCase.launch or BuildersKt.launch starts. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)
}
