/*
 * Fetches the unseen-notification count using the signed-in user's bearer token, caches it capped
 * at 50 and returns the rise over the cached value. Without a token it returns 0 and never calls
 * the API.
 */
package app.usecase

import app.util.await
import app.util.toBearerToken
import timber.log.Timber

class NumberOfUnseenNotificationsSyncCoroutine(private val useCase: NotificationUseCase) {

    suspend operator fun invoke(): Int {
        val token = useCase.getFirebaseAuth().currentUser?.getIdToken(false)?.await()?.token.toBearerToken()
        if (token.isNullOrBlank()) {
            Timber.d("Missing token")
            return 0
        }

        val response = useCase.api.getNumberOfUnseenNotifications("v1", token)
        // Example: cached 10 and server 57 give min(57, 50) - 10 = 40, while server 5 against
        // cached 10 is clamped to 0.
        val difference = maxOf(0, minOf(response.numberOfUnseenNotification, 50) - useCase.unseenCount.get())

        if (response.numberOfUnseenNotification < 50)
            useCase.unseenCount.set(response.numberOfUnseenNotification)
        else
            useCase.unseenCount.set(50)

        return difference
    }
}
