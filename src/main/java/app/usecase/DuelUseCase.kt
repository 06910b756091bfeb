/*
 * Fetches the player's duel list from the API and turns each active challenge into a wrapper that
 * carries a display time. Koin supplies the API service and the database lazily, on first access,
 * so building the use case resolves neither. getChallenges reads a Firebase ID token, sends it as
 * a bearer header, then picks one of three time formatters by challenge status.
 */
package app.usecase

import hu.mibebex.spektrumkviz.model.ChallengeWrapper
import hu.mibebex.spektrumkviz.model.DuelState
import hu.mibebex.spektrumkviz.model.DuelWrapper
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase
import kotlinx.coroutines.CoroutineExceptionHandler
import app.api.ApiService
import app.util.TimeFormatter.INSTANCE as TimeFormatter
import app.util.await
import app.util.toBearerToken

class DuelUseCase(private val customExHandler: CoroutineExceptionHandler) : BaseUseCase(customExHandler) {
    /**
     * This is a public Lazy so the launched coroutines can reach the same service through
     * api.value.
     */
    val api: Lazy<ApiService> = lazy { getKoin().get(ApiService::class, null, null) }

    private val database: SpektrumDatabase by lazy {
        getKoin().get(SpektrumDatabase::class, null, null)
    }

    suspend fun getChallenges(): DuelWrapper {
        // Passing false lets Firebase return its cached token rather than forcing a refresh; with
        // no signed-in user the chain yields null.
        val token = firebaseAuth.currentUser?.getIdToken(false)?.await()?.token
        val response = api.value.getAllChallenges("v1", token.toBearerToken())
        return DuelWrapper(
            response.activeChallenges.map { challenge ->
                ChallengeWrapper(
                    challengeId = challenge.challengeId,
                    name = challenge.name,
                    status = challenge.status,
                    time = when (challenge.status) {
                        // Challenges still waiting on a player show remaining time; the !! throws
                        // NullPointerException if the response omits remainingTime for these
                        // statuses.
                        DuelState.DUEL_NO_ACTION_BY_FRIEND -> TimeFormatter.formatRemainingTime(challenge.remainingTime!!)
                        DuelState.DUEL_NO_ACTION_BY_ME -> TimeFormatter.formatMyRemainingTime(challenge.remainingTime!!)
                        // Settled, missed and rejected duels show elapsed time instead.
                        DuelState.DUEL_RESULT_WIN,
                        DuelState.DUEL_RESULT_LOST,
                        DuelState.DUEL_RESULT_DRAW,
                        DuelState.DUEL_MISSED_BY_FRIEND,
                        DuelState.DUEL_MISSED_BY_ME,
                        DuelState.DUEL_REJECTED_BY_FRIEND,
                        DuelState.DUEL_REJECTED_BY_ME -> TimeFormatter.formatElapsedTime(challenge.elapsedTime!!)
                    },
                )
            }, response.topOpponents, response.allOpponents,
        )
    }
}
