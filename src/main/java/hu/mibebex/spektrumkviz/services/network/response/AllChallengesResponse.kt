/*
 * Groups a status with the active challenges and two opponent lists; @Keep stops code shrinking
 * from renaming or removing these fields.
 */
package hu.mibebex.spektrumkviz.services.network.response

import androidx.annotation.Keep

import hu.mibebex.spektrumkviz.model.Challenge
import hu.mibebex.spektrumkviz.model.Opponent

@Keep
data class AllChallengesResponse(
    val status: Status,
    val activeChallenges: List<Challenge>,
    val topOpponents: List<Opponent>,
    val allOpponents: List<Opponent>
)
