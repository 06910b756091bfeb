/*
 * Holds one player code, which defaults to an empty string; @Keep protects the class from code
 * shrinking.
 */
package hu.mibebex.spektrumkviz.services.network.request

import androidx.annotation.Keep

@Keep
data class AddFriendRequest(
    val playerCode: String = "",
)
