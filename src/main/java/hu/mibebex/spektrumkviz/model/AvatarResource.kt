/*
 * Groups the avatar list with a social and current avatar, both nullable.
 */
package hu.mibebex.spektrumkviz.model

import androidx.annotation.Keep

@Keep
data class AvatarResource(
    val avatarList: List<Avatar>,
    val socialAvatar: Avatar?,
    val currentAvatar: Avatar?
)
