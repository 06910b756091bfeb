/*
 * Plain holder that keeps the root ConstraintLayout, a Brightcove ExoPlayer video view, a
 * thumbnail image and a title text together, each assigned once in the constructor and exposed as
 * a final field.
 */
package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.brightcove.player.view.BrightcoveExoPlayerVideoView;

public final class VideoPlayerViews {

    public final ConstraintLayout root;

    public final BrightcoveExoPlayerVideoView videoView;

    public final AppCompatImageView thumbnail;

    public final TextView title;

    public VideoPlayerViews(ConstraintLayout root, BrightcoveExoPlayerVideoView videoView, AppCompatImageView thumbnail, TextView title) {
        this.root = root;
        this.videoView = videoView;
        this.thumbnail = thumbnail;
        this.title = title;
    }

}
