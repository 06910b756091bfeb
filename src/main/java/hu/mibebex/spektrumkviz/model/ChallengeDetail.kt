/*
 * Holds one challenge with both players' names, photo URLs, points and correct-answer counts side
 * by side, plus win and loss counts and partner flags; only challengeStatus is mutable, so its
 * state can change in place.
 */
package hu.mibebex.spektrumkviz.model

import androidx.annotation.Keep

@Keep
    data class ChallengeDetail (
            val challengeId: Long,
            var challengeStatus: DuelState,
            val countOfLosses: Int,
            val countOfWins: Int,
            val time: String,
            val myCorrectUserAnswerCount: Int,
            val myName: String,
            val myPhotoUrl: String,
            val myPoints: Int,
            val partnerId: Int,
            val partnerCorrectUserAnswerCount: Int,
            val partnerName: String,
            val partnerPhotoUrl: String,
            val partnerPoints: Int,
            val partnerChallengeable: Boolean,
            val friend: Boolean
    )
