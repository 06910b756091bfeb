package app.usecase

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.analytics.Analytics
import android.widget.Toast
import hu.mibebex.spektrumkviz.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogOutCoroutine(private val useCase: MyDataUseCase) : suspend (CoroutineScope) -> Unit {
    suspend operator fun invoke() {
        with(useCase) {
            updateRegisterToken()
            userService.logOut()
            // Toast must be created and shown on the main thread, and invoke may run on a
            // background dispatcher.
            withContext(Dispatchers.Main) {
                Toast.makeText(authRepository.context, R.string.success_logout_message, Toast.LENGTH_SHORT).show()
                Analytics.logEvent(authRepository.context, "LOGOUT", null)
            }
        }
    }

    /** The form the launchers build: the trailing continuation, as for a compiled suspend lambda, is not used. */
    constructor(useCase: MyDataUseCase, continuation: Continuation<*>?) : this(useCase)

    /** The coroutine block the launchers run: invoke() above. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
