/*
 * Loads one challenge's detail and publishes it into an ObservableField for the UI to observe.
 * Callers build it as a coroutine block and launch it. invoke(scope, continuation) starts the
 * suspending invoke(), which gets a Firebase ID token through the use case, requests the challenge
 * and sets the field once with a fresh ChallengeDetail.
 */
package app.usecase

import androidx.databinding.ObservableField
import hu.mibebex.spektrumkviz.model.ChallengeDetail
import hu.mibebex.spektrumkviz.model.DuelState
import app.util.TimeFormatter.INSTANCE as TimeFormatter
import app.util.await
import app.util.toBearerToken
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class LoadChallengeCoroutine(
    private val useCase: DuelUseCase,
    private val challengeId: Long,
    private val detailLiveData: ObservableField<ChallengeDetail>,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    /** The form Java launches: the trailing continuation is the unused one a coroutine block is built with. */
    constructor(useCase: DuelUseCase, challengeId: Long, detailLiveData: ObservableField<ChallengeDetail>, continuation: Continuation<*>?) : this(useCase, challengeId, detailLiveData)

    /**
     * Any failure while waiting for the token or making the request propagates to the launching
     * coroutine and leaves the field unchanged.
     */
    suspend operator fun invoke() {
        val token = useCase.run { firebaseAuth.currentUser?.getIdToken(false)?.await()?.token }
        // Inside with, the status, counts, names, photos and points below are read from the
        // response.
        with(useCase.api.value.getChallenge("v1", token.toBearerToken(), challengeId)) {
            // ObservableField.set notifies observers only when the new detail is not equal to the
            // current one.
            detailLiveData.set(
                ChallengeDetail(
                    challengeId = challengeId,
                    challengeStatus = challengeStatus,
                    countOfLosses = countOfLosses,
                    countOfWins = countOfWins,
                    time = when (challengeStatus) {
                        // Only the two waiting states get a time; every other status leaves it
                        // empty, so DUEL_RESULT_WIN, for example, gives an empty time.
                        DuelState.DUEL_NO_ACTION_BY_FRIEND -> TimeFormatter.formatRemainingTime(remainingTimeInSec)
                        DuelState.DUEL_NO_ACTION_BY_ME -> TimeFormatter.formatMyRemainingTime(remainingTimeInSec)
                        else -> ""
                    },
                    myCorrectUserAnswerCount = myCorrectUserAnswerCount,
                    myName = myName,
                    myPhotoUrl = myPhotoUrl,
                    myPoints = myPoints,
                    partnerId = partnerId,
                    partnerCorrectUserAnswerCount = partnerCorrectUserAnswerCount,
                    partnerName = partnerName,
                    partnerPhotoUrl = partnerPhotoUrl,
                    partnerPoints = partnerPoints,
                    partnerChallengeable = partnerChallengeable,
                    friend = friend,
                )

            )
        }
    }

    /** Runs invoke() as the body of the coroutine that BaseUseCase.launch or BuildersKt.launch starts. */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { invoke() }.startCoroutineUninterceptedOrReturn(continuation)
}
