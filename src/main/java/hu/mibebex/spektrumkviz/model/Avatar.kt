/*
 * Wraps one avatar image as its photo URL string.
 */
package hu.mibebex.spektrumkviz.model

import androidx.annotation.Keep

@Keep
data class Avatar(
    val photoURL: String
)
