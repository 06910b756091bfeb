/* Stand-in for the Brightcove player SDK (see BrightcoveExoPlayerVideoView): delivers events by type. */
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Matching listeners run in registration order; on and once return nothing here, unlike
 * Brightcove's, which return an int token.
 */
public class EventEmitter {
    private final List<Object[]> listeners = new ArrayList<>();

    public void on(String type, EventListener listener) {
        listeners.add(new Object[]{type, listener, false});
    }

    public void once(String type, EventListener listener) {
        listeners.add(new Object[]{type, listener, true});
    }

    public void off() {
        listeners.clear();
    }

    public void emit(String type, Map<String, Object> properties) {
        Event event = new Event(type);
        if (properties != null) {
            event.properties.putAll(properties);
        }
        for (Object[] entry : new ArrayList<>(listeners)) {
            if (entry[0].equals(type)) {
                if ((Boolean) entry[2]) {
                    listeners.remove(entry);
                }
                ((EventListener) entry[1]).processEvent(event);
            }
        }
    }
}
