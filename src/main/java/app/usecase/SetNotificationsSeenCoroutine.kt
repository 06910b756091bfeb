/*
 * Marks the given notification ids as seen on the backend with the user's bearer token, then
 * refreshes the unseen count.
 */
package app.usecase

import app.util.await
import app.util.toBearerToken
import hu.mibebex.spektrumkviz.services.network.request.SetNotificationsToSeenRequest

class SetNotificationsSeenCoroutine(private val useCase: NotificationUseCase, private val list: List<Int>) {

    suspend operator fun invoke() {
        val sessionData = useCase.firebaseAuth.currentUser?.getIdToken(false)?.await()
        val token = sessionData?.token.toBearerToken()
        useCase.api.setNotificationsSeen(
            "v1",
            SetNotificationsToSeenRequest(list),
            token
        )

        // Runs after the request returns, so the count includes these ids.
        useCase.refreshUnseenCount()
    }
}
