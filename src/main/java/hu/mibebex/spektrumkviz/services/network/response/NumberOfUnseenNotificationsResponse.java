/*
 * Immutable holder for a count of unseen notifications; @Keep stops code shrinking from removing
 * or renaming the class and its members.
 */
package hu.mibebex.spektrumkviz.services.network.response;

import androidx.annotation.Keep;

@Keep
public final class NumberOfUnseenNotificationsResponse {
    private final int numberOfUnseenNotification;

    public NumberOfUnseenNotificationsResponse(int numberOfUnseenNotification) {
        this.numberOfUnseenNotification = numberOfUnseenNotification;
    }

    public final int getNumberOfUnseenNotification() {
        return this.numberOfUnseenNotification;
    }
}
