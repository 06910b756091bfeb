package app.usecase

import app.util.await
import app.util.toBearerToken
import hu.mibebex.spektrumkviz.model.PromoVideo
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class PromoVideoFetchAction(private val useCase: DashboardUseCase, private val callback: (r: PromoVideo) -> Unit) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /**
     * The form ButtonClickListener launches: the trailing continuation is the unused one a coroutine
     * block is built with.
     */
    constructor(useCase: DashboardUseCase, callback: (r: PromoVideo) -> Unit, continuation: Continuation<*>?) : this(useCase, callback)

    suspend operator fun invoke() {
        val user = useCase.getFirebaseAuth().currentUser
        // With no signed-in user the token is null, and the request is still sent with whatever
        // toBearerToken makes of it.
        val fireBaseToken = user?.getIdToken(false)?.await()?.token
        val token = fireBaseToken.toBearerToken()
        val response = useCase.apiService.fetchPromoVideo("v1", token = token)
        val promoVideo = PromoVideo(
            response.accountId,
            response.playBackServicePolicyKey,
            response.videoId
        )
        callback(promoVideo)
    }

    /** Runs invoke() as the body of the coroutine that BaseUseCase.launch starts. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)
}
