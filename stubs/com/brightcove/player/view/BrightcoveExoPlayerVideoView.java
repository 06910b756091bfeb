/*
 * Stand-in for the Brightcove player SDK (a video renderer, not served here): plays an added video by its length,
 * without decoding anything, emitting "progress" once a second with the playhead and duration, then "completed".
 */
package com.brightcove.player.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.model.Video;

import java.util.HashMap;
import java.util.Map;

public class BrightcoveExoPlayerVideoView extends FrameLayout {
    private static final long PROGRESS_INTERVAL_MS = 1000;

    private final EventEmitter eventEmitter = new EventEmitter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Video video;
    private long playheadMs;

    public BrightcoveExoPlayerVideoView(Context context) {
        super(context);
    }

    public BrightcoveExoPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The controller is ignored in this stub, so no controls appear, whereas the SDK's view shows
     * it over the video.
     */
    public void setMediaController(MediaController controller) {
    }

    public EventEmitter getEventEmitter() {
        return eventEmitter;
    }

    /** The playback controller's listeners hear the same events as the view's. */
    public BrightcoveExoPlayerVideoView getPlaybackController() {
        return this;
    }

    public void addOnceListener(String type, EventListener listener) {
        eventEmitter.once(type, listener);
    }

    public void addListener(String type, EventListener listener) {
        eventEmitter.on(type, listener);
    }

    public void removeListeners() {
        eventEmitter.off();
    }

    /**
     * Holds one video in this stub, replacing the last one and rewinding, whereas the SDK's view
     * appends it to its playlist.
     */
    public void add(Video video) {
        this.video = video;
        playheadMs = 0;
    }

    public void start() {
        if (video != null) {
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(this::tick, PROGRESS_INTERVAL_MS);
        }
    }

    public void stopPlayback() {
        handler.removeCallbacksAndMessages(null);
    }

    private void tick() {
        playheadMs = Math.min(playheadMs + PROGRESS_INTERVAL_MS, video.getDuration());
        Map<String, Object> properties = new HashMap<>();
        properties.put(Event.PLAYHEAD_POSITION, playheadMs);
        properties.put(Event.VIDEO_DURATION, video.getDuration());
        eventEmitter.emit("progress", properties);
        if (playheadMs >= video.getDuration()) {
            eventEmitter.emit("completed", properties);
        } else {
            handler.postDelayed(this::tick, PROGRESS_INTERVAL_MS);
        }
    }
}
