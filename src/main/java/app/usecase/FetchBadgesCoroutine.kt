package app.usecase

import androidx.databinding.ObservableArrayList
import app.util.await
import app.util.toBearerToken
import hu.mibebex.spektrumkviz.model.Badge

internal class FetchBadgesCoroutine(
    private val useCase: BadgesUseCase,
    private val badges: ObservableArrayList<Badge>
) {

    suspend operator fun invoke() {
        val useToken = useCase.firebaseAuth.currentUser?.getIdToken(false)?.await()?.token.toBearerToken()
        // updateLevels runs on the response before its badges are flattened.
        val response = useCase.apiService.value.getBadges("v1", useToken).apply { updateLevels() }
        // Appends without clearing, so existing entries stay.
        badges.addAll(useCase.flattenBadges(response.badgesList))
    }
}
