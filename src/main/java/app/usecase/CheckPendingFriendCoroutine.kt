package app.usecase

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/**
 * Only delegates to the dashboard use case's prefs and adds nothing of its own.
 */
suspend fun checkPendingFriend(useCase: DashboardUseCase) {
    with(useCase) {
        prefs.checkPendingAddFriend()
    }
}

/**
 * The launchable block DashboardViewModel starts when it is created: runs checkPendingFriend above
 * for useCase. The trailing continuation is the unused one a coroutine block is built with.
 */
class CheckPendingFriendCoroutine(
    private val useCase: DashboardUseCase,
    continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { checkPendingFriend(useCase) }.startCoroutineUninterceptedOrReturn(continuation)
}
