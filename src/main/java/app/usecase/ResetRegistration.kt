package app.usecase

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ResetRegistration(private val useCase: RegistrationUseCase) : suspend (CoroutineScope) -> Unit {
    suspend operator fun invoke() {
        with(useCase) {
            // Clears stored user state so registration starts over.
            userService.clear()
        }
    }

    /** The form the launchers build: the trailing continuation, as for a compiled suspend lambda, is not used. */
    constructor(useCase: RegistrationUseCase, continuation: Continuation<*>?) : this(useCase)

    /** The coroutine block the launchers run: invoke() above. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
