/*
 * Quiz-finish reply: status plus account id, playback policy key and video id, each nullable.
 */
package hu.mibebex.spektrumkviz.services.network.response

import androidx.annotation.Keep

@Keep
data class FinishQuizResponse(
        val status: Status,
        val accountId: String?,
        val playBackServicePolicyKey: String?,
        val videoId: String?
)
