package app.usecase

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.core.os.bundleOf
import app.fragment.RegistrationSuccessFragment
import app.util.await

class ApplyEmailActionCodeAction(private val useCase: RegistrationUseCase, private val oobCode: String) : suspend (CoroutineScope) -> Unit {
    suspend operator fun invoke() {
        // The listener is off while the code is applied, so this auth change doesn't trigger it.
        useCase.getCmsClient().setEnabled(false)
        try {
            useCase.getFirebaseAuth().applyActionCode(oobCode).await()
            // Reloads so the verified email state shows up locally.
            useCase.getFirebaseAuth().currentUser?.reload()?.await()
        } finally {
            useCase.getCmsClient().setEnabled(true)
        }
        useCase.getAuthRepository().navigateTo(
            RegistrationSuccessFragment::class.java.newInstance().apply { arguments = bundleOf() }, true
        )
    }

    /** The form the launchers build: the trailing continuation, as for a compiled suspend lambda, is not used. */
    constructor(useCase: RegistrationUseCase, oobCode: String, continuation: Continuation<*>?) : this(useCase, oobCode)

    /** The coroutine block the launchers run: invoke() above. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
