/*
 * Status plus account id, playback policy key and video id, all three non-null.
 */
package hu.mibebex.spektrumkviz.services.network.response

import androidx.annotation.Keep

@Keep
data class PromoVideoResponse(
        val status: Status,
        val accountId: String,
        val playBackServicePolicyKey: String,
        val videoId: String
)
