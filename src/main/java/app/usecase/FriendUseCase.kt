/*
 * Fetches a friend list or a friend's profile, or sends a friendship request, through ApiService,
 * each time first getting a bearer token from the signed-in user's ID token. Loading a profile
 * returns nothing. Instead, it turns the response into a FriendProfileWrapper, with active and
 * closed challenges mapped to ChallengeWrapper rows that carry a formatted time, and posts it into
 * friendProfile for observers.
 */
package app.usecase

import androidx.lifecycle.MutableLiveData
import app.api.ApiService
import hu.mibebex.spektrumkviz.model.ChallengeWrapper
import hu.mibebex.spektrumkviz.model.DuelState
import hu.mibebex.spektrumkviz.model.Friend
import hu.mibebex.spektrumkviz.model.FriendProfileWrapper
import hu.mibebex.spektrumkviz.services.db.SpektrumDatabase
import kotlinx.coroutines.CoroutineExceptionHandler
import org.koin.core.component.inject
import org.koin.core.qualifier.named
import app.util.TimeFormatter.INSTANCE as TimeFormatter
import app.util.await
import app.util.toBearerToken

class FriendUseCase(customExHandler: CoroutineExceptionHandler) : BaseUseCase(customExHandler) {

    val exceptionHandler = customExHandler

    val apiService: ApiService by inject()
    val database: Lazy<SpektrumDatabase> = inject()
    val service: Lazy<NotificationUseCase> = inject(
        qualifier = null
    )

    @JvmField val friendProfile = MutableLiveData<FriendProfileWrapper>()

    suspend fun loadFriendList(): List<Friend> {
        // getIdToken(false) uses the cached token rather than forcing a refresh. With no signed-in
        // user, the chain gives null before reaching toBearerToken.
        val token = firebaseAuth.currentUser?.getIdToken(false)?.await()?.token.toBearerToken()
        val user = apiService.getFriendList("v1", token)
        return user.friends
    }

    suspend fun loadFriendProfile(userId: Int) {
        val token = firebaseAuth.currentUser?.getIdToken(false)?.await()?.token.toBearerToken()
        val user = apiService.getFriendProfile("v1", token, userId.toString())
        val profileItem = user.profile
        // Built as a display string: 5 wins and 3 losses give "5 : 3".
        val winLoseCount = "${profileItem.countOfWins} : ${profileItem.countOfLosses}"

        val currentChallenges = profileItem.activeChallenges.map { remainingTime ->
            ChallengeWrapper(
                remainingTime.challengeId,
                remainingTime.name,
                remainingTime.status,
                when (remainingTime.status) {
                    // Only challenges waiting on either side get a remaining-time text. The !!
                    // makes remainingTime required for these two states and throws if it is null.
                    // Every other status gets an empty string.
                    DuelState.DUEL_NO_ACTION_BY_FRIEND ->
                        TimeFormatter.formatRemainingTime(remainingTime.remainingTime!!)

                    DuelState.DUEL_NO_ACTION_BY_ME ->
                        TimeFormatter.formatMyRemainingTime(remainingTime.remainingTime!!)

                    else -> ""
                }
            )
        }

        val historyChallenges = profileItem.closedChallenges.map { elapsedTime ->
            ChallengeWrapper(
                elapsedTime.challengeId,
                elapsedTime.name,
                elapsedTime.status,
                when (elapsedTime.status) {
                    // Each of these seven finished states shows an elapsed time, so elapsedTime
                    // must be non-null for them. Any other closed status shows an empty string.
                    DuelState.DUEL_RESULT_WIN,
                    DuelState.DUEL_RESULT_LOST,
                    DuelState.DUEL_RESULT_DRAW,
                    DuelState.DUEL_MISSED_BY_FRIEND,
                    DuelState.DUEL_MISSED_BY_ME,
                    DuelState.DUEL_REJECTED_BY_FRIEND,
                    DuelState.DUEL_REJECTED_BY_ME ->
                        TimeFormatter.formatElapsedTime(elapsedTime.elapsedTime!!)

                    else -> ""
                }
            )
        }

        // postValue lets this run off the main thread. Observers receive the value later on the
        // main thread, and of several quick posts only the latest is delivered.
        friendProfile.postValue(
            FriendProfileWrapper(
                profileItem.userId, profileItem.name, profileItem.photoUrl,
                profileItem.challengeable, winLoseCount, currentChallenges, historyChallenges,
                profileItem.friend,
                profileItem.friendRequestSent(),
                profileItem.friendRequestSentByMe
            )
        )
    }

    suspend fun requestFriendshipApiCall(userId: Int) {
        val token = firebaseAuth.currentUser?.getIdToken(false)?.await()?.token.toBearerToken()
        apiService.requestFriendship("v1", token, userId.toString())
    }
}
