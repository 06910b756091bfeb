/*
 * Rejects a duel challenge through the remote API and turns the response into a ChallengeDetail
 * for the callback. The suspend function gets an id token from Firebase auth, turns it into a
 * bearer token, calls rejectChallenge, picks a remaining-time text by the returned status, then
 * copies the response fields into the detail, which the class runs as a launchable block.
 */
package app.usecase

import app.util.TimeFormatter.INSTANCE as TimeFormatter
import app.util.await
import app.util.toBearerToken
import hu.mibebex.spektrumkviz.model.ChallengeDetail
import hu.mibebex.spektrumkviz.model.DuelState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

suspend fun RejectChallengeCoroutine(
    useCase: DuelUseCase,
    duelId: Long,
    callback: (ChallengeDetail) -> Unit
) {
    // Signed-in user's id token, or null when nobody is signed in
    val userToken = useCase.getFirebaseAuth().currentUser?.getIdToken(false)?.await()?.token
    // getIdToken(false) does not force a refresh, so Firebase returns the cached token unless it
    // has expired; the possibly null result is handed to toBearerToken as is.
    val token = userToken.toBearerToken()
    val languageCode = "v1"

    // Nothing here catches a failure of this call, so the callback is skipped and the exception
    // propagates to the launcher.
    val resp = useCase.api.value.rejectChallenge(languageCode, token, duelId)

    // Only the two waiting states get a time text: the friend's turn uses formatRemainingTime and
    // the user's own turn uses formatMyRemainingTime; any other status leaves the text empty.
    val time = when (resp.challengeStatus) {
        DuelState.DUEL_NO_ACTION_BY_FRIEND -> TimeFormatter.formatRemainingTime(resp.remainingTimeInSec)
        DuelState.DUEL_NO_ACTION_BY_ME -> TimeFormatter.formatMyRemainingTime(resp.remainingTimeInSec)
        else -> ""
    }
    // Arguments are positional, so their order must match ChallengeDetail's constructor
    // parameters.
    val challenge = ChallengeDetail(
        resp.challengeId,
        resp.challengeStatus,
        resp.countOfLosses,
        resp.countOfWins,
        time,
        resp.myCorrectUserAnswerCount,
        resp.myName,
        resp.myPhotoUrl,
        resp.myPoints,
        resp.partnerId,
        resp.partnerCorrectUserAnswerCount,
        resp.partnerName,
        resp.partnerPhotoUrl,
        resp.partnerPoints,
        resp.partnerChallengeable,
        resp.friend
    )

    callback(challenge)
}

/**
 * The launchable block DialogClickHandler builds: rejects duelId through RejectChallengeCoroutine
 * above and hands the updated detail to callback.
 */
class RejectChallengeCoroutine(
    private val useCase: DuelUseCase,
    private val duelId: Long,
    private val callback: (ChallengeDetail) -> Unit,
    continuation: Continuation<*>?
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend { RejectChallengeCoroutine(useCase, duelId, callback) }.startCoroutineUninterceptedOrReturn(continuation)
}
