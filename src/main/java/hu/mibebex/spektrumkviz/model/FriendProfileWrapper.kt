/*
 * Profile variant that keeps results as one string, challenges as wrappers, and request state as
 * plain flags.
 */
package hu.mibebex.spektrumkviz.model

import androidx.annotation.Keep

@Keep
data class FriendProfileWrapper(
    val userId: Long,
    val name: String,
    val photoUrl: String,
    val challengeable: Boolean,
    val results: String,
    val activeChallenges: List<ChallengeWrapper>,
    val closedChallenges: List<ChallengeWrapper>,
    val friend: Boolean,
    val friendRequestSent: Boolean,
    val friendRequestSentByMe: Boolean)
