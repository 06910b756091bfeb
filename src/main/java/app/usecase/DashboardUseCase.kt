/*
 * Keeps the local Room dashboard data in step with the server. Marking a video as seen posts to
 * the API and then asks for a reload. Each reload fetches the dashboard with a Firebase bearer
 * token and writes it inside one database transaction, and an empty categories table wraps the
 * load in the base class progress helper. Failures in markVideoAsSeen go to a handler that drops
 * them, while reloads use the handler passed to the constructor.
 */
package app.usecase

import androidx.room.withTransaction
import app.coroutine.launchContext
import app.api.ApiService
import app.util.await
import app.util.toBearerToken
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase
import hu.mibebex.spektrumkviz.services.network.request.MarkVideoAsSeenRequest
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class DashboardUseCase(
    val customExHandler: CoroutineExceptionHandler
) : BaseUseCase(customExHandler), KoinComponent {

    val apiService by inject<ApiService>()
    val database by inject<SpektrumDatabase>()
    private val errorHandler = ExceptionHandler()

    fun markVideoAsSeen(id: String, seen: Boolean) {
        launch(launchContext(errorHandler)) {
            // getIdToken(false) reuses the cached Firebase token instead of forcing a refresh;
            // with no signed-in user the chain yields null, which is still passed to
            // toBearerToken.
            val token = firebaseAuth.currentUser?.getIdToken(false)?.await()?.token.toBearerToken()
            apiService.markVideoAsSeen("v1", MarkVideoAsSeenRequest(id, seen), token)
            // Reached only when the API call did not throw; updateDashboard then starts a separate
            // coroutine under customExHandler.
            updateDashboard()
        }
    }

    fun updateDashboard() {
        launch(launchContext(customExHandler)) {
            // Nothing stored yet: load through the base class helper
            if (database.getDao().getCategories().isEmpty()) {
                launchWithProgress {
                    loadDashboard()
                }
            } else {
                loadDashboard()
            }
        }
    }

    private suspend fun loadDashboard() {
        val token = firebaseAuth.currentUser?.getIdToken(false)?.await()?.token.toBearerToken()
        // The fetch happens before the transaction opens, so a network failure leaves the stored
        // data as it was.
        val data = apiService.getDashboard("v1", token)
        // All the writes commit together; if any throws, none are applied.
        database.withTransaction {
            dashboardUpdateSuspend(data)
        }
    }

    class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Errors are ignored
        }
    }

    companion object {
        /**
         * loadDashboard as the static entry UpdateContinuation (its hand-written continuation)
         * re-enters with itself as the continuation.
         */
        @JvmStatic
        fun loadDashboard(owner: DashboardUseCase, continuation: Continuation<Unit>): Any? =
            suspend { owner.loadDashboard() }.startCoroutineUninterceptedOrReturn(continuation)
    }
}
