/*
 * Pairs a status with the friend list returned in one reply.
 */
package hu.mibebex.spektrumkviz.services.network.response

import androidx.annotation.Keep
import hu.mibebex.spektrumkviz.model.Friend

@Keep
data class FriendListResponse(
        val status: Status,
        val friends: List<Friend>
)
