/*
 * Pairs a video id with a flag for whether the promo was watched for credits.
 */
package hu.mibebex.spektrumkviz.services.network.request

import androidx.annotation.Keep

@Keep
data class MarkVideoAsSeenRequest(
    val videoId: String,
    val promoWatchedForCredits: Boolean
)
