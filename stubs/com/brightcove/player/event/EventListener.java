/* Stand-in for the Brightcove player SDK (see BrightcoveExoPlayerVideoView). */
package com.brightcove.player.event;

public interface EventListener {
    void processEvent(Event event);
}
