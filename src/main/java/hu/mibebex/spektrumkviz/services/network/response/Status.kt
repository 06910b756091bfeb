/*
 * Reply status code and its message.
 */
package hu.mibebex.spektrumkviz.services.network.response

import androidx.annotation.Keep

@Keep
data class Status(
        val code: Int,
        val statusMessage: String
) {
    /**
     * True only when code equals 0; any other code is a failure.
     */
    val isSuccess: Boolean
        get() = 0 == code
}
