/*
 * Stand-in for the Brightcove player SDK (see BrightcoveExoPlayerVideoView): looks a video up for an account. There
 * is no catalogue service here, so every id with an account and a policy key is a 3-second clip; a missing one is
 * an error.
 */
package com.brightcove.player.edge;

import android.os.Handler;
import android.os.Looper;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.Video;

public class Catalog {
    static final long CLIP_LENGTH_MS = 3000;

    private final String accountId;
    private final String policyKey;

    public Catalog(EventEmitter eventEmitter, String accountId, String policyKey) {
        this.accountId = accountId;
        this.policyKey = policyKey;
    }

    public void findVideoByID(String videoId, VideoListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (videoId == null || videoId.isEmpty() || accountId == null || policyKey == null) {
                listener.onError("Video not found: " + videoId);
            } else {
                listener.onVideo(new Video(videoId, CLIP_LENGTH_MS));
            }
        });
    }
}
