/*
 * Holds a user's profile with level, points, win and loss counts, active and closed challenges,
 * and friend-request state.
 */
package hu.mibebex.spektrumkviz.model

import androidx.annotation.Keep

@Keep
data class FriendProfile(
    val userId: Long,
    val name: String,
    val photoUrl: String,
    val level: Int,
    val points: Int,
    val challengeable: Boolean,
    val countOfWins: Int,
    val countOfLosses: Int,
    val activeChallenges: List<Challenge>,
    val closedChallenges: List<Challenge>,
    val friend: Boolean,
    val friendRequestStatus: FriendRequestStatus?,
    val friendRequestSentByMe: Boolean) {

    /**
     * True when a request status exists and is anything other than REJECTED, so a rejected request
     * no longer counts as sent.
     */
    fun friendRequestSent(): Boolean {
        return friendRequestStatus != null && friendRequestStatus != FriendRequestStatus.REJECTED
    }

}
