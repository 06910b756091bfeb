/*
 * Groups a list of active challenge wrappers with top and full opponent lists.
 */
package hu.mibebex.spektrumkviz.model

import androidx.annotation.Keep

@Keep
data class DuelWrapper(val activeChallenges: List<ChallengeWrapper>, val topOpponents: List<Opponent>, val allOpponents: List<Opponent>)
