/*
 * Both challenge fields are nullable and default to null, so either or both may be left out.
 */
package hu.mibebex.spektrumkviz.services.network.request

import androidx.annotation.Keep

@Keep
data class StartChallengeQuizRequest(
    val challengeId: Long? = null,
    val challengedPlayerId: Int? = null,
)
