/*
 * Pairs a status with a single friend's profile, which is non-null.
 */
package hu.mibebex.spektrumkviz.services.network.response

import androidx.annotation.Keep
import hu.mibebex.spektrumkviz.model.FriendProfile

@Keep
data class FriendProfileResponse(
        val status: Status,
        val profile: FriendProfile
)
