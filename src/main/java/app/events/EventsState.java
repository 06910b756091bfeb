/*
 * Holds one shared instance and a global enabled flag that starts false.
 */
package app.events;

public final class EventsState {

    public static final EventsState INSTANCE = new EventsState();
    public static boolean enabled = false;
}
