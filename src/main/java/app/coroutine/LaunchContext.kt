package app.coroutine

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * Context for a use case's own launch: the IO dispatcher its scope runs on, with the given handler
 * in place of the scope's default error handler (both sit under the CoroutineExceptionHandler key).
 */
fun launchContext(handler: CoroutineExceptionHandler): CoroutineContext = Dispatchers.IO + handler
