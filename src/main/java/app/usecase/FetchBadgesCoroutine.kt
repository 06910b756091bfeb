package app.usecase

import androidx.databinding.k_2
import app.util.await
import app.util.toBearerToken
import hu.mibebex.spektrumkviz.model.Badge

internal class FetchBadgesCoroutine(
    private val useCase: BadgesUseCase,
    private val badges: k_2<Badge>
) {

    suspend operator fun invoke() {
        val useToken = useCase.firebaseAuth.account?.session?.await()?.token.toBearerToken()
        // updateLevels runs on the response before its badges are flattened.
        val response = useCase.apiService.value.getBadges("v1", useToken).apply { updateLevels() }
        // Appends without clearing, so existing entries stay.
        badges.addAll(useCase.flattenBadges(response.badgesList))
    }
}
