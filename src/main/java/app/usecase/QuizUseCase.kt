package app.usecase

import app.api.ApiService
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase
import hu.mibebex.spektrumkviz.services.errorHandlerService.ErrorHandlerService
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.Qualifier
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.CountDownLatch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class QuizUseCase(exHandler : CoroutineExceptionHandler) : BaseUseCase(exHandler) {

    @JvmField var latch : CountDownLatch? = null

    private val q: Qualifier? = null

    private val errorHandlerService: ErrorHandlerService by inject<ErrorHandlerService>(q)
    @JvmField val dashboardUseCase: Lazy<DashboardUseCase> = inject<DashboardUseCase>(parameters = { parametersOf(exHandler) })
    val apiService : Lazy<ApiService> = inject<ApiService>()
    val database: SpektrumDatabase by inject<SpektrumDatabase>()

    private val exceptionHandler = FragmentErrorHandler()

    /** The scope's own job; SelectedQuizFragment adds it to the context of the challenge loads. */
    @JvmField val job: Job = coroutineContext[Job]!!

    /** The dispatchers those loads run on. */
    @JvmField val dispatchers = QuizDispatchers()

    /**
     * Registered under the CoroutineExceptionHandler key, so it can be added to a coroutine
     * context to report errors and pop the back stack.
     */
    inner class FragmentErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, e: Throwable) {
            errorHandlerService.handleError(e)
            val navigation = authRepository
            // A failed pop is handed to another handler, so the exception handler itself does not
            // throw from it.
            try {
                navigation.fragmentManager.popBackStack()
            } catch (t: Exception) {
                FirebaseCrashlytics.getInstance().recordException(t)
            }
        }
    }

    // Runs the action on the main thread once the latch has been released.
    fun startClickAwait(action: () -> Unit) {
        // Each call creates a fresh latch with a count of one.
        latch = CountDownLatch(1)
        launch {
            // CountDownLatch.await() blocks the underlying thread, not just the coroutine, until
            // the count reaches zero.
            latch?.await()
            withContext(Dispatchers.Main) {
                action()
            }
        }
    }

}

/** The dispatchers a quiz load is launched on: background is the IO pool the use case scope uses too. */
class QuizDispatchers {
    @JvmField val background: CoroutineDispatcher = Dispatchers.IO
}
