/*
 * Delivers one event to the listeners an EventBus holds under the event's string id, then runs the
 * event's optional callback, on whatever thread executes the task.
 */
package app.events2;

import com.google.android.gms.internal.firebase_auth_api.p5_2;

import java.util.LinkedList;

public final class EventDispatchTask implements Runnable {

    public final EventBus bus;
    public final p5_2 event;

    public EventDispatchTask(EventBus bus, IntEvent event) {
        this.bus = bus;
        this.event = event;
    }

    @Override
    public final void run() {
        EventBus bus = this.bus;
        p5_2 event = this.event;
        if (event == null) {
            throw new IllegalArgumentException("event must not be null!");
        }
        String eventId = (String) event.b;
        LinkedList<EventListener> listeners = bus.listeners.get(eventId);
        // On a miss, the map is read again under a lock on the interned id, so equal ids share one
        // lock; a second miss returns early and the callback never runs.
        if (listeners == null) {
            String intern = eventId.intern();
            synchronized (intern) {
                listeners = bus.listeners.get(eventId);
            }
            if (listeners == null) {
                return;
            }
        }
        // Looping over a toArray copy lets the list change during dispatch; null entries are
        // skipped.
        for (Object listener : listeners.toArray())
            if (listener != null) ((EventListener) listener).onEvent(event);
        // Optional callback that runs once every listener has been notified.
        Runnable postProcess = (Runnable) event.a;
        if (postProcess != null) {
            postProcess.run();
        }
    }
}
