/*
 * Describes a level with its required points and a reached flag. Every field has a default, so it
 * can be built with no arguments.
 */
package hu.mibebex.spektrumkviz.model

import androidx.annotation.Keep

@Keep
data class UserLevel(
    var level: Int = 0,
    var reached: Boolean = false,
    var requiredPoints: Int = 0
)
