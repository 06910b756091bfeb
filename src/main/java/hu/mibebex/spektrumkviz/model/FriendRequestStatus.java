/*
 * Lists the states a friend request can be in, serialized by Gson under the same names.
 */
package hu.mibebex.spektrumkviz.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public enum FriendRequestStatus {
    @SerializedName("PENDING")
    PENDING, @SerializedName("ACCEPTED")
    ACCEPTED, @SerializedName("REJECTED")
    REJECTED
}
