/*
 * Status plus notification list; the list defaults to empty but may still be null.
 */
package hu.mibebex.spektrumkviz.services.network.response

import androidx.annotation.Keep
import hu.mibebex.spektrumkviz.model.Notification

@Keep
data class NotificationsResponse(
        val status: Status,
        val notifications: List<Notification>? = emptyList()
)
