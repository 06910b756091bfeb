/*
 * Holds a direction flag and the element index to page from, both required.
 */
package hu.mibebex.spektrumkviz.services.network.request

import androidx.annotation.Keep

@Keep
data class Pagening(
    val forward: Boolean,
    val fromElement: Int
)
