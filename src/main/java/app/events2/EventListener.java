package app.events2;

import com.google.android.gms.internal.firebase_auth_api.p5_2;

/**
 * Receives each event dispatched under the id it is registered for.
 */
public abstract class EventListener {

    /**
     * Called for each event dispatched to this listener.
     *
     * @param event the event in question
     */
    public abstract void onEvent(p5_2 event);
}
