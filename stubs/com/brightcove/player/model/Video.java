/* Stand-in for the Brightcove player SDK (see BrightcoveExoPlayerVideoView): a catalogue video and its length. */
package com.brightcove.player.model;

public class Video {
    private final String id;
    private final long durationMs;

    public Video(String id, long durationMs) {
        this.id = id;
        this.durationMs = durationMs;
    }

    public String getId() {
        return id;
    }

    public long getDuration() {
        return durationMs;
    }
}
