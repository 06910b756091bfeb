/* Stand-in for the Brightcove player SDK (see BrightcoveExoPlayerVideoView): the activity that hosts a video view. */
package com.brightcove.player.view;

import android.app.Activity;

public class BrightcovePlayer extends Activity {
    protected BrightcoveExoPlayerVideoView brightcoveVideoView;

    @Override
    protected void onDestroy() {
        if (brightcoveVideoView != null) {
            brightcoveVideoView.stopPlayback();
        }
        super.onDestroy();
    }
}
