package callback;

import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.model.Video;

import hu.mibebex.spektrumkviz.model.PromoVideo;
import hu.mibebex.spektrumkviz.view.PromoVideoActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Answer of the Brightcove catalog lookup in PromoVideoActivity: the found video is queued on the
 * activity's player and started, and the start is logged with the promo video's id.
 */
public final class VideoFindCallback extends VideoListener {
    public final PromoVideoActivity activity;
    public final PromoVideo promoVideo;

    public VideoFindCallback(PromoVideoActivity activity, PromoVideo promoVideo) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(promoVideo, "promoVideo");
        this.activity = activity;
        this.promoVideo = promoVideo;
    }

    @Override
    public void onVideo(Video video) {
        activity.binding.videoView.add(video);
        activity.binding.videoView.start();
        activity.logViewItem("PROMO_VIDEO_START_WATCHING", promoVideo.getVideoId());
    }
}
