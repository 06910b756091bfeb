/*
 * Holds notification ids as integers; the list defaults to empty when omitted.
 */
package hu.mibebex.spektrumkviz.services.network.request

import androidx.annotation.Keep

@Keep data class SetNotificationsToSeenRequest(val notificationIds: List<Int> = emptyList())
