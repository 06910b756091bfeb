/*
 * Holds one challenge's state, with matching figures for the user and for the partner, plus win
 * and loss counts and elapsed and remaining seconds.
 */
package hu.mibebex.spektrumkviz.services.network.response

import androidx.annotation.Keep

import hu.mibebex.spektrumkviz.model.DuelState

/**
 * partnerChallengeable and friend default to true when a constructor call omits them.
 */
@Keep
data class ChallengeDetailsResponse(
    val status: Status,
    val challengeId: Long,
    val challengeStatus: DuelState,
    val countOfLosses: Int,
    val countOfWins: Int,
    val elapsedTimeInSec: Int,
    val remainingTimeInSec: Int,
    val myCorrectUserAnswerCount: Int,
    val myName: String,
    val myPhotoUrl: String,
    val myPoints: Int,
    val partnerId: Int,
    val partnerCorrectUserAnswerCount: Int,
    val partnerName: String,
    val partnerPhotoUrl: String,
    val partnerPoints: Int,
    val partnerChallengeable: Boolean = true,
    val friend: Boolean = true,
)
