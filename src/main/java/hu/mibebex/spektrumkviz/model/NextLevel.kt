/*
 * Mutable record; because every property has a default, Kotlin also generates a no-argument
 * constructor.
 */
package hu.mibebex.spektrumkviz.model

import androidx.annotation.Keep

@Keep
data class NextLevel(
    var userId: String = "",
    var points: Int = 0,
    var goldenTime: Double = 0.0,
    var silverTime: Double = 0.0,
    var bronzeTime: Double = 0.0
)
