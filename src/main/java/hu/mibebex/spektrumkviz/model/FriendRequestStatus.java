package hu.mibebex.spektrumkviz.model;

import androidx.annotation.Keep;

import d9.b_2;

@Keep
public enum FriendRequestStatus {
    /**
     * Each annotation string here matches its constant name exactly.
     */
    @b_2("PENDING")
    PENDING, @b_2("ACCEPTED")
    ACCEPTED, @b_2("REJECTED")
    REJECTED
}
