/*
 * Holds a name and an email, both required and non-nullable, with no defaults.
 */
package hu.mibebex.spektrumkviz.services.network.request

import androidx.annotation.Keep

@Keep data class RegistrationRequest(
    val name: String,
    val email: String
)
