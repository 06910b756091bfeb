package app.usecase

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.util.await
import app.util.toBearerToken

class SetTermsAcceptedCoroutine(
    private val useCase: TermsUseCase,
    private val onResult: (Boolean) -> Unit,
) : suspend (CoroutineScope) -> Unit {
    suspend operator fun invoke() {
        with(useCase) {
            val token = firebaseAuth.currentUser?.getIdToken(false)?.await()?.token
            val response = userDao.value.setTermsAccepted("v1", token.toBearerToken())
            // A missing status counts as failure.
            if (response.status?.isSuccess != true) {
                onResult(false)
            } else {
                val dao = database.value.getDao()
                val user = dao.getUser()
                // The local user is changed only after the server confirms.
                user.needsToAcceptTerms = false
                database.value.getDao().saveUser(user)
                // This is only reached on success, so it always reports true.
                onResult(response.status?.isSuccess ?: false)
            }
        }
    }

    /** The form the launchers build: the trailing continuation, as for a compiled suspend lambda, is not used. */
    constructor(useCase: TermsUseCase, onResult: (Boolean) -> Unit, continuation: Continuation<*>?) : this(useCase, onResult)

    /** The coroutine block the launchers run: invoke() above. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
