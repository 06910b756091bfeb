package hu.mibebex.spektrumkviz.services.network.response

import androidx.annotation.Keep
import hu.mibebex.spektrumkviz.model.User

/**
 * Wraps a single user object, with no status field.
 */
@Keep
data class UserResponse(
        val user: User
)
