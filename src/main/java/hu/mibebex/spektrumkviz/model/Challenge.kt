/*
 * Gson model of one challenge, where the JSON seconds fields map to elapsedTime and remainingTime,
 * either of which may be null.
 */
package hu.mibebex.spektrumkviz.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Challenge(
    val challengeId: Long,
    val name: String,
    val status: DuelState,
    @SerializedName("elapsedTimeInSec") val elapsedTime: Int?,
    @SerializedName("remainingTimeInSec") val remainingTime: Int?
)
