/*
 * Mutable status record; because every property has a default, Kotlin also generates a no-argument
 * constructor.
 */
package hu.mibebex.spektrumkviz.model

import androidx.annotation.Keep

@Keep
data class PlayerStatus(
    var userId: String = "",
    var level: Int = 0,
    var points: Int = 0,
    var goldenTime: Double = 0.0,
    var silverTime: Double = 0.0,
    var bronzeTime: Double = 0.0
)
