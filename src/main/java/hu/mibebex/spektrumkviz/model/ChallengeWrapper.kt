/*
 * Pairs a challenge's id, name and state with a time string.
 */
package hu.mibebex.spektrumkviz.model

import androidx.annotation.Keep

@Keep
data class ChallengeWrapper(
    val challengeId: Long,
    val name: String,
    val status: DuelState,
    val time: String
)
