/*
 * Holds two nullable photo URLs and a non-null list of avatar URLs.
 */
package hu.mibebex.spektrumkviz.services.network.response

import androidx.annotation.Keep

@Keep
data class AvatarResponse(
    val userPhotoUrl: String?,
    val socialPhotoUrl: String?,
    val availableAvatarsUrl: List<String>
)
