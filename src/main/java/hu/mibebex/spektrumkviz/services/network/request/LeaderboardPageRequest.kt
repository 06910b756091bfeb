/*
 * Pairs a required element count with an optional Pagening, which may be null.
 */
package hu.mibebex.spektrumkviz.services.network.request

import androidx.annotation.Keep

@Keep
data class LeaderboardPageRequest(
    val numberOfElements: Int,
    val pagening: Pagening?
)
