/*
 * A read-only level entry with its required points, marking whether it is the current level.
 */
package hu.mibebex.spektrumkviz.model

import androidx.annotation.Keep

@Keep
data class UserLevelItem(
    val level: Int,
    val requiredPoints: Int,
    val isCurrentLevel: Boolean
)
