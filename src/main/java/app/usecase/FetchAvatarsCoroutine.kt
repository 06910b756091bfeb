/*
 * Fetches the signed-in user's avatar choices from the backend and publishes them into an
 * observable field. invoke() gets a Firebase ID token and turns it into a bearer token. It then
 * calls getAvatars, wraps each available URL in an Avatar and sets one AvatarResource. The extra
 * constructor and invoke(scope) let launchers run the same body as a coroutine block.
 */
package app.usecase

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import androidx.databinding.ObservableField
import app.util.await
import app.util.toBearerToken
import hu.mibebex.spektrumkviz.model.Avatar
import hu.mibebex.spektrumkviz.model.AvatarResource

class FetchAvatarsCoroutine(private val useCase: DatabaseUseCase, private val avatarResource: ObservableField<AvatarResource>) : suspend (CoroutineScope) -> Unit {


    suspend operator fun invoke() {
        // With no signed-in user the chain yields null, so toBearerToken receives null.
        val sessionData = useCase.firebaseAuth.currentUser?.getIdToken(false)?.await()
        val token = sessionData?.token.toBearerToken()
        val response = useCase.userDao.value.getAvatars("v1", token)
        val avatars = response.availableAvatarsUrl.map {
            Avatar(it)
        }.toMutableList()
        // A null or empty photo URL becomes a null Avatar rather than an Avatar with no URL.
        val resource = AvatarResource(
            avatars,
            response.socialPhotoUrl.takeIf { !it.isNullOrEmpty() }?.let { Avatar(it) },
            response.userPhotoUrl.takeIf { !it.isNullOrEmpty() }?.let { Avatar(it) }
        )

        // Observers see a single change, made only after the whole resource is built.
        avatarResource.set(resource)
    }

    /** The form the launchers build: the trailing continuation, as for a compiled suspend lambda, is not used. */
    constructor(useCase: DatabaseUseCase, avatarResource: ObservableField<AvatarResource>, continuation: Continuation<*>?) : this(useCase, avatarResource)

    /** The coroutine block the launchers run: invoke() above. */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
}
