package app.usecase

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.room.withTransaction
import app.util.await
import app.util.toBearerToken
import hu.mibebex.spektrumkviz.model.Avatar
import hu.mibebex.spektrumkviz.model.User
import hu.mibebex.spektrumkviz.services.network.request.UpdateProfileRequest

internal class UpdateAvatarCoroutine(
    private val useCase: DatabaseUseCase,
    private val avatar: Avatar
) : suspend (CoroutineScope) -> Unit {

    suspend operator fun invoke() {
        val user: User = useCase.database.value.getDao().getUser()
        val useToken = useCase.firebaseAuth.currentUser?.getIdToken(false)?.await()?.token.toBearerToken()
        // Resends the stored name and challengeable flag; only the photo URL is new.
        useCase.userDao.value.updateProfile("v1", UpdateProfileRequest(user.name, avatar.photoURL, user.challengeable), useToken)
        // Changed only after updateProfile returns, so a failed request leaves the stored user
        // untouched.
        user.photoURL = avatar.photoURL
        // Store the updated user inside a database transaction
        useCase.database.value.withTransaction { useCase.database.value.getDao().saveUser(user) }
    }

    /** The form the launchers build: the trailing continuation, as for a compiled suspend lambda, is not used. */
    constructor(useCase: DatabaseUseCase, avatar: Avatar, continuation: Continuation<*>?) : this(useCase, avatar)

    /** The coroutine block the launchers run: invoke() above. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
