/*
 * The name and photo URL may be null, while the challengeable flag must always be given.
 */
package hu.mibebex.spektrumkviz.services.network.request

import androidx.annotation.Keep

@Keep data class UpdateProfileRequest(
    val name: String?,
    val photoURL: String?,
    val challengeable: Boolean
)
