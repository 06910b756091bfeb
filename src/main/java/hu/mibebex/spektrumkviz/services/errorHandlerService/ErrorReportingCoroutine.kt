package hu.mibebex.spektrumkviz.services.errorHandlerService

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The sign-out after the "no user" error dialog (DialogActionListener kind 0), as the block
 * launch takes: it runs ErrorHandlerService.signOutAfterError. Java callers pass a trailing
 * continuation (null), as for a compiled suspend lambda; it is not used.
 */
internal class ErrorReportingCoroutine(
    private val service: ErrorHandlerService,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        service.signOutAfterError()
    }
}
