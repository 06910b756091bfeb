/*
 * An event carrying one int, fixed when it is built.
 */
package app.events2;

import com.google.android.gms.internal.firebase_auth_api.p5_2;

public final class IntEvent extends p5_2 {

    public final int value;

    public IntEvent(final int value) {
        this.value = value;
    }
}
