/*
 * Immutable opponent record holding an id, a name, and win and loss counts.
 */
package hu.mibebex.spektrumkviz.model

import androidx.annotation.Keep

@Keep
data class Opponent(
    val id: Int,
    val name: String,
    val countOfWins: Int,
    val countOfLosses: Int
)
