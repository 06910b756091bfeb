/*
 * Immutable record of four level point counts; @Keep stops shrinkers removing it.
 */
package hu.mibebex.spektrumkviz.model

import androidx.annotation.Keep

@Keep
data class InProgressUserLevel(
    val level: Int,
    val requiredPoints: Int,
    val missingPoints: Int,
    val reachedLevelRequiredPoints: Int
)
