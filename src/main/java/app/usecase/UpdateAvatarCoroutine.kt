package app.usecase

import androidx.room.withTransaction
import app.util.await
import app.util.toBearerToken
import hu.mibebex.spektrumkviz.model.Avatar
import hu.mibebex.spektrumkviz.model.User
import hu.mibebex.spektrumkviz.services.network.request.UpdateProfileRequest

internal class UpdateAvatarCoroutine(
    private val useCase: AvatarUseCase,
    private val avatar: Avatar
) {

    suspend operator fun invoke() {
        val user: User = useCase.database.getDao().getUser()
        val useToken = useCase.firebaseAuth.currentUser?.getIdToken(false)?.await()?.token.toBearerToken()
        // Resends the stored name and challengeable flag; only the photo URL is new.
        useCase.apiService.value.updateProfile("v1", UpdateProfileRequest(user.name, avatar.photoURL, user.challengeable), useToken)
        // Changed only after updateProfile returns, so a failed request leaves the stored user
        // untouched.
        user.photoURL = avatar.photoURL
        // Store the updated user inside a database transaction
        useCase.database.withTransaction { useCase.database.getDao().saveUser(user) }
    }
}
