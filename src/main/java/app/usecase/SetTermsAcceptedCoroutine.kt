package app.usecase

import app.util.await
import app.util.toBearerToken

class SetTermsAcceptedCoroutine(
    private val useCase: TermsUseCase,
    private val onResult: (Boolean) -> Unit,
) {
    suspend operator fun invoke() {
        with(useCase) {
            val token = firebaseAuth.currentUser?.getIdToken(false)?.await()?.token
            val response = api.value.setTermsAccepted("v1", token.toBearerToken())
            // A missing status counts as failure.
            if (response.status?.isSuccess() != true) {
                onResult(false)
            } else {
                val dao = database.value.getDao()
                val user = dao.getUser()
                // The local user is changed only after the server confirms.
                user.needsToAcceptTerms = false
                database.value.getDao().saveUser(user)
                // This is only reached on success, so it always reports true.
                onResult(response.status?.isSuccess() ?: false)
            }
        }
    }
}
