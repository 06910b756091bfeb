/*
 * Plays a promo video handed over in the launching intent and reports the outcome back to the
 * caller. onCreate inflates and checks the layout, then registers a one-shot "completed" listener.
 * It reads the CANCELLABLE and PREFILLED_PROMO_VIDEO extras and, when a video is present, starts a
 * catalog lookup handled by VideoFindCallback. A thumbnail tap, video completion or a missing
 * video all end through finishPlayback. That method detaches player listeners, puts the video id
 * into the result intent and sets RESULT_CODE_DEFAULT for a cancel or RESULT_OK, after analytics,
 * for completion.
 */
package hu.mibebex.spektrumkviz.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import app.analytics.Analytics;

import callback.VideoFindCallback;

import com.brightcove.player.edge.Catalog;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.view.BrightcoveExoPlayerVideoView;
import com.brightcove.player.view.BrightcovePlayer;
import com.google.firebase.analytics.FirebaseAnalytics;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.PromoVideo;
import hu.mibebex.spektrumkviz.services.ParamWrapper;

import java.io.Serializable;
import java.util.Map;

import app.binding.VideoPlayerViews;

import androidx.viewbinding.ViewBindings;

public final class PromoVideoActivity
    extends BrightcovePlayer {
    /**
     * Value 0, the same as Activity.RESULT_CANCELED; finishPlayback returns it when playback ends
     * as a cancel.
     */
    public static final int RESULT_CODE_DEFAULT = 0x0;
    public VideoPlayerViews binding;
    public PromoVideo promoVideo;
    /**
     * Set in onCreate from the "CANCELLABLE" extra, false when the extra is absent.
     */
    public boolean cancellable;
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Logs a Firebase VIEW_ITEM event with the given id and name and the category "VIDEO"; when id
     * is null nothing is logged, as happens when no promo video was loaded.
     */
    public final void logViewItem(String name, String id) {
        if (id != null) {
            Bundle dataBundle = new Bundle();
            dataBundle.putString(FirebaseAnalytics.Param.ITEM_ID, id);
            dataBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, name);
            dataBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "VIDEO");
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM, dataBundle);
        }
    }

    /**
     * A tap on the thumbnail ends playback as a cancel, so the caller gets RESULT_CODE_DEFAULT.
     */
    private void initListener() {
        binding.thumbnail.setOnClickListener(
            v -> finishPlayback(true)
        );
    }

    /**
     * On every "progress" event the title shows a fixed prefix followed by "position/duration",
     * with 0 for a missing value; for example, a playhead of 5000 and a duration of 30000 give the
     * prefix plus "5000/30000".
     */
    private void initWatchingProgress() {
        brightcoveVideoView.addListener(
            "progress",
            e -> {
                Map<String, Object> properties = e.properties;
                Object oTotalDuration = properties.get(Event.VIDEO_DURATION);
                Object oPlayheadPosition = properties.get(Event.PLAYHEAD_POSITION);
                binding.title.setText("nÃ©zl: " + (
                    (oPlayheadPosition != null ? oPlayheadPosition : 0L) + "/" +
                        (oTotalDuration != null ? oTotalDuration : 0L)
                    ));
            });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater layoutInflater = getLayoutInflater();
        View rootView = layoutInflater.inflate(R.layout.fragment_promo_video, null, false);
        // every view of the layout is required; the first missing one is reported by its resource name
        VideoPlayerViews views = null;
        // Holds the id of the view being looked up at each step, so when a lookup fails it names
        // exactly that view.
        int missingViewId = R.id.brightcove_video_view;
        BrightcoveExoPlayerVideoView videoView = (BrightcoveExoPlayerVideoView) ViewBindings.findChildViewById(rootView, R.id.brightcove_video_view);
        if (videoView != null) {
            missingViewId = R.id.close;
            AppCompatImageView closeButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.close);
            if (closeButton != null) {
                missingViewId = R.id.counter;
                TextView counterView = (TextView) ViewBindings.findChildViewById(rootView, R.id.counter);
                if (counterView != null) {
                    missingViewId = R.id.guideline_margin_left;
                    if ((Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_margin_left) != null) {
                        missingViewId = R.id.guideline_margin_right;
                        if ((Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_margin_right) != null) {
                            missingViewId = R.id.guideline_margin_top;
                            if ((Guideline) ViewBindings.findChildViewById(rootView, R.id.guideline_margin_top) != null) {
                                missingViewId = R.id.video_container;
                                if ((LinearLayout) ViewBindings.findChildViewById(rootView, R.id.video_container) != null) {
                                    // The guidelines and the container are only checked for
                                    // presence; the binding keeps the root, the player, the close
                                    // button and the counter.
                                    views = new VideoPlayerViews((ConstraintLayout) rootView, videoView, closeButton, counterView);
                                }
                            }
                        }
                    }
                }
            }
        }
        if (views == null) {
            String resourceName = rootView.getResources().getResourceName(missingViewId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = views;
        // Must run after binding is assigned, because the listener is attached to a view of the
        // binding.
        initListener();
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setContentView(binding.root);
        // Points the inherited player field at the bound view, so initWatchingProgress and
        // finishPlayback act on the same player.
        brightcoveVideoView = binding.videoView;
        // Passing null leaves the player without a media controller.
        binding.videoView.setMediaController((MediaController) null);
        // A once-listener fires at most one time; on completion playback ends with onCancel false,
        // which gives RESULT_OK.
        binding.videoView.getPlaybackController().addOnceListener("completed",
            e -> {
                binding.title.setText(getResources().getText(R.string.watching_next_video));
                finishPlayback(false);
            });
        cancellable = getIntent().getBooleanExtra("CANCELLABLE", false);
        Serializable serializedPromoVideo = getIntent().getSerializableExtra("PREFILLED_PROMO_VIDEO");
        // Any extra that is not a PromoVideo, including a missing one, leaves promoVideo null.
        promoVideo = serializedPromoVideo instanceof PromoVideo ? (PromoVideo) serializedPromoVideo : null;
        PromoVideo ref = promoVideo;
        if (ref != null) {
            initWatchingProgress();
            EventEmitter eventEmitter = binding.videoView.getEventEmitter();
            Catalog catalog = new Catalog(
                eventEmitter,
                ref.getAccountId(),
                ref.getPlayBackServicePolicyKey());
            catalog.findVideoByID(ref.getVideoId(), new VideoFindCallback(this, ref));
        }
        // Without a video the activity finishes at once as a cancel, and the result intent carries
        // no PROMO_VIDEO_ID.
        if (ref == null) {
            finishPlayback(true);
        }
    }


    /**
     * Empty on purpose: the back button does nothing, so playback ends only through the paths that
     * call finishPlayback.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onStart() {
        super.onStart();
        Analytics.Companion.track(this, this, "PROMO_VIDEO");
    }

    public final void finishPlayback(boolean onCancel) {
        // Listeners are removed first, so no progress or completion event reaches the activity
        // while it is finishing.
        brightcoveVideoView.removeListeners();
        Intent intent = new Intent();
        PromoVideo pv = promoVideo;
        if (pv != null) {
            intent.putExtra("PROMO_VIDEO_ID", pv.getVideoId());
        }
        if (onCancel) {
            setResult(RESULT_CODE_DEFAULT, intent);
        } else {
            PromoVideo pv1 = this.promoVideo;
            logViewItem("PROMO_VIDEO_STOP_WATCHING", pv1 != null ? pv1.getVideoId() : null);
            Analytics.Companion.trackWithParams(
                brightcoveVideoView.getContext(),
                "PROMO_VIDEO_STOP_WATCHING",
                new ParamWrapper[]{null}
            );
            setResult(RESULT_OK, intent);
        }
        finish();
    }
}
