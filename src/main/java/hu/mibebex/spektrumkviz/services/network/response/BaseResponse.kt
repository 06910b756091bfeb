/*
 * Minimal reply carrying only a status, which may be null.
 */
package hu.mibebex.spektrumkviz.services.network.response

import androidx.annotation.Keep

@Keep
data class BaseResponse(
    val status: Status?
)
