package app.usecase

import app.util.await
import app.util.toBearerToken
import hu.mibebex.spektrumkviz.model.PromoVideo

class PromoVideoFetchAction(private val useCase: DashboardUseCase, private val callback: (r: PromoVideo) -> Unit) {
    suspend operator fun invoke() {
        val user = useCase.getFirebaseAuth().currentUser
        // With no signed-in user the token is null, and the request is still sent with whatever
        // toBearerToken makes of it.
        val fireBaseToken = user?.getIdToken(false)?.await()?.token
        val token = toBearerToken(fireBaseToken)
        val response = useCase.apiService.value.fetchPromoVideo("v1", token = token)
        val promoVideo = PromoVideo(
            response.accountId,
            response.playBackServicePolicyKey,
            response.videoId
        )
        callback(promoVideo)
    }
}
