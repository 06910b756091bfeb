/*
 * Holds a single notification id as a string, with no default value.
 */
package hu.mibebex.spektrumkviz.services.network.request

import androidx.annotation.Keep

@Keep data class DeleteNotificationRequest(val id: String)
