/*
 * Wraps one nullable token, which has no default and must be passed explicitly.
 */
package hu.mibebex.spektrumkviz.services.network.request

import androidx.annotation.Keep

@Keep
data class UpdateRegisterTokenRequest(
    val token: String?,
)
