/*
 * Immutable record of one user's name, photo, points, numeric id and challengeability.
 */
package hu.mibebex.spektrumkviz.model

import androidx.annotation.Keep

@Keep
data class Friend(val challengeable: Boolean, val name: String, val photoUrl: String, val points: Int, val userId: Int)
