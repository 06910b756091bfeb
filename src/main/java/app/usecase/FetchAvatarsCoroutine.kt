package app.usecase

import androidx.databinding.ObservableField
import app.util.await
import app.util.toBearerToken
import hu.mibebex.spektrumkviz.model.Avatar
import hu.mibebex.spektrumkviz.model.AvatarResource

class FetchAvatarsCoroutine(private val useCase: AvatarUseCase, private val avatarResource: ObservableField<AvatarResource>) {


    suspend operator fun invoke() {
        val sessionData = useCase.firebaseAuth.currentUser?.getIdToken(false)?.await()
        val token = sessionData?.token.toBearerToken()
        val response = useCase.apiService.value.getAvatars("v1", token)
        val avatars = response.availableAvatarsUrl.map {
            Avatar(it)
        }.toMutableList()
        val resource = AvatarResource(
            avatars,
            response.socialPhotoUrl.takeIf { !it.isNullOrEmpty() }?.let { Avatar(it) },
            response.userPhotoUrl.takeIf { !it.isNullOrEmpty() }?.let { Avatar(it) }
        )

        // Observers see the new resource only once every field is built; a failed request keeps
        // the old value.
        avatarResource.set(resource)
    }
}
