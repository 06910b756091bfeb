/* Stand-in for the Brightcove player SDK (a video renderer, not served here): an event with its properties. */
package com.brightcove.player.event;

import java.util.HashMap;
import java.util.Map;

public class Event {
    public static final String VIDEO_DURATION = "duration";
    public static final String PLAYHEAD_POSITION = "playheadPosition";
    public static final String VIDEO = "video";

    private final String type;
    public final Map<String, Object> properties = new HashMap<>();

    public Event(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
