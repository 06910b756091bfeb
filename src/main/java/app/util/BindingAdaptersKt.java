/*
 * Static helpers that data-binding layouts use to set view state: visibility, text from resource
 * ids or HTML, list adapters, images loaded through Coil with mask transformations, and the splash
 * video player. Each takes the target view first and the bound value after, and several treat a
 * null or zero value as "clear the view". playSplashVideo is the only helper that writes back into
 * a view model, storing the player it builds in MainViewModel.loginSession.
 */
package app.util;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.list.ClickableAdapter;
import app.ui.list.NotificationListAdapter;
import app.ui.MainViewModel;
import app.ui.PlayerDataSourceFactory;
import app.ui.PlayerStateListener;
import app.usecase.LoginUseCase;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;
import coil.target.ImageViewTarget;
import coil.transform.Transformation;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.ui.PlayerView;

import hu.mibebex.spektrumkviz.R;
import hu.mibebex.spektrumkviz.model.Avatar;
import hu.mibebex.spektrumkviz.model.NextLevel;

import java.util.Arrays;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BindingAdaptersKt {
    public static final void setOnTouch(ConstraintLayout constraintLayout, View.OnTouchListener listener) {
        Intrinsics.checkNotNullParameter(constraintLayout, "self");
        Intrinsics.checkNotNullParameter(listener, "value");
        // Replaces any touch listener already set on the layout.
        constraintLayout.setOnTouchListener(listener);
    }

    public static final void setVisible(View view, boolean visible) {
        Intrinsics.checkNotNullParameter(view, "view");
        // 0 is View.VISIBLE and 8 is View.GONE, so a hidden view also gives up its space in the
        // layout.
        view.setVisibility(visible ? 0 : 8);
    }

    public static final void setTextResource(TextView textView, int textResource) {
        Intrinsics.checkNotNullParameter(textView, "view");
        // 0 is never a valid resource id, so it stands for "no text" and clears the view instead
        // of asking setText to look up resource 0.
        if (textResource == 0) {
            textView.setText("");
        } else {
            textView.setText(textResource);
        }
    }

    public static final void setNextLevelText(TextView textView, NextLevel nextLevel) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        // unit stays null only when nextLevel is null, which is how control falls through to
        // clearing the text below.
        Unit unit = null;
        if (nextLevel != null) {
            // With 250 points the text becomes requirements_to_next_level formatted with 250; with
            // 0 or fewer points it shows no_next_level instead.
            if (nextLevel.getPoints() > 0) {
                String string = textView.getContext().getString(R.string.requirements_to_next_level);
                Intrinsics.checkNotNullExpressionValue(string, "textView.context.getStri\u2026quirements_to_next_level)");
                String format = String.format(string, Arrays.copyOf(new Object[]{Integer.valueOf(nextLevel.getPoints())}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
                textView.setText(format);
            } else {
                textView.setText(R.string.no_next_level);
            }
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            textView.setText("");
        }
    }

    public static final void setCategoryAdapter(RecyclerView recyclerView, ClickableAdapter categoryAdapter, Function1 listener) {
        Intrinsics.checkNotNullParameter(recyclerView, "view");
        Intrinsics.checkNotNullParameter(categoryAdapter, "categoryAdapter");
        Intrinsics.checkNotNullParameter(listener, "listener");
        // The listener is set before the adapter is attached, so rows bound right after attaching
        // already report clicks.
        categoryAdapter.setItemClickListener(listener);
        recyclerView.setAdapter(categoryAdapter);
    }

    /**
     * Loads str into the view through the context's shared Coil loader with a fade-in and always
     * applies a MaskTransformation; num, when given, takes the place of the default
     * alphaLightPurple color resource as the mask color.
     */
    public static final void loadImage(ImageView view, String str, Integer num) {
        Intrinsics.checkNotNullParameter(view, "view");
        ImageLoader imageLoader = Coil.imageLoader(view.getContext());
        Context context = view.getContext();
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
        requestBuilder.data(str);
        requestBuilder.target(new ImageViewTarget(view));
        requestBuilder.crossfade(true);
        if (num != null) {
            Transformation[] transformations = new Transformation[1];
            Context maskContext = view.getContext();
            Intrinsics.checkNotNullExpressionValue(maskContext, "view.context");
            int maskColor = num;
            transformations[0] = new MaskTransformation(maskContext, maskColor);
            requestBuilder.transformations(transformations);
        } else {
            Transformation[] transformations = new Transformation[1];
            Context maskContext = view.getContext();
            Intrinsics.checkNotNullExpressionValue(maskContext, "view.context");
            transformations[0] = new MaskTransformation(maskContext, R.color.alphaLightPurple);
            requestBuilder.transformations(transformations);
        }
        // enqueue returns at once, and the image is set on the view when loading finishes.
        imageLoader.enqueue(requestBuilder.build());
    }

    public static final void playSplashVideo(PlayerView playerView, MainViewModel viewModel) {
        Intrinsics.checkNotNullParameter(playerView, "view");
        // No player is built when there is no view model or when the login view model's loading
        // is set.
        if (viewModel == null || ((LoginUseCase) viewModel.repositoryLazy.getValue()).getLoading().get()) {
            return;
        }
        // Adaptive track selection lets the player pick a track from the bandwidth it measures.
        AdaptiveTrackSelection.Factory parametersBuilder = new AdaptiveTrackSelection.Factory();
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(parametersBuilder);
        Context context = playerView.getContext();
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
        // The allocator trims on reset, uses 64 KiB segments and preallocates none; buffering
        // keeps at least 15 s and at most 50 s, starts playback after 2.5 s buffered (5 s after a
        // rebuffer), sets no byte target and lets time thresholds take priority over size.
        DefaultLoadControl loadControl = new DefaultLoadControl.Builder().setAllocator(new DefaultAllocator(true, 65536, 0)).setBufferDurationsMs(15000, 50000, 2500, 5000).setTargetBufferBytes(-1).setPrioritizeTimeOverSizeThresholds(true).build();
        int sdkInt = Util.SDK_INT;
        Looper myLooper = Looper.myLooper();
        // The player needs a looper; the calling thread's is used when it has one, otherwise the
        // main looper.
        Looper looper = myLooper == null ? Looper.getMainLooper() : myLooper;
        AnalyticsCollector analyticsCollector = new AnalyticsCollector(Clock.DEFAULT);
        DefaultBandwidthMeter bandwidthMeter;
        bandwidthMeter = DefaultBandwidthMeter.getSingletonInstance(context);
        // Each call builds a new player and stores it in loginSession, replacing any player held
        // there.
        viewModel.loginSession = new SimpleExoPlayer.Builder(context, renderersFactory, trackSelector, new DefaultMediaSourceFactory(context), loadControl, bandwidthMeter, analyticsCollector).setLooper(looper).build();
        playerView.requestFocus();
        // No playback controls are shown over the video.
        playerView.setUseController(false);
        playerView.setPlayer(viewModel.loginSession);
        PlayerDataSourceFactory playerDataSourceFactory = new PlayerDataSourceFactory(playerView);
        SimpleExoPlayer loginSession = viewModel.loginSession;
        if (loginSession != null) {
            // Registered before prepare, so the listener sees every state change from the start of
            // loading.
            loginSession.addListener(new PlayerStateListener(viewModel));
        }
        DefaultLoadErrorHandlingPolicy loadErrorPolicy = new DefaultLoadErrorHandlingPolicy();
        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
        // The video comes from an assets URI and is read through the PlayerDataSourceFactory built
        // from the player view.
        Uri uri = Uri.parse("assets:///splash_video.mp4");
        ProgressiveMediaSource mediaSource = new ProgressiveMediaSource.Factory(playerDataSourceFactory, extractorsFactory).setLoadErrorHandlingPolicy(loadErrorPolicy).createMediaSource(MediaItem.fromUri(uri));
        SimpleExoPlayer loginSession2 = viewModel.loginSession;
        if (loginSession2 != null) {
            // Both flags true reset position and state, so playback starts from the beginning.
            loginSession2.prepare(mediaSource, true, true);
        }
        SimpleExoPlayer loginSession3 = viewModel.loginSession;
        if (loginSession3 != null) {
            // Playback starts by itself as soon as enough is buffered.
            loginSession3.setPlayWhenReady(true);
        }
    }

    /**
     * Loads avatar's photo URL into the view. When avatar2 is null or has a different URL the
     * image gets the purple MaskTransformation; when both URLs are equal it gets
     * BorderMaskTransformation instead.
     */
    public static final void loadAvatar(ImageView view, Avatar avatar, Avatar avatar2) {
        Intrinsics.checkNotNullParameter(view, "view");
        // A null avatar counts as a null URL, so a non-null avatar2 whose URL is also null matches
        // it and the border branch runs.
        if (avatar2 == null || !Intrinsics.areEqual(avatar == null ? null : avatar.getPhotoURL(), avatar2.getPhotoURL())) {
            String photoURL = avatar == null ? null : avatar.getPhotoURL();
            ImageLoader imageLoader = Coil.imageLoader(view.getContext());
            Context context = view.getContext();
            ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
            requestBuilder.data(photoURL);
            requestBuilder.target(new ImageViewTarget(view));
            requestBuilder.crossfade(true);
            Transformation[] transformations = new Transformation[1];
            Context maskContext = view.getContext();
            Intrinsics.checkNotNullExpressionValue(maskContext, "view.context");
            transformations[0] = new MaskTransformation(maskContext, R.color.alphaLightPurple);
            requestBuilder.transformations(transformations);
            imageLoader.enqueue(requestBuilder.build());
            return;
        }
        String photoURL2 = avatar == null ? null : avatar.getPhotoURL();
        ImageLoader imageLoader2 = Coil.imageLoader(view.getContext());
        Context context2 = view.getContext();
        ImageRequest.Builder requestBuilder2 = new ImageRequest.Builder(context2);
        requestBuilder2.data(photoURL2);
        requestBuilder2.target(new ImageViewTarget(view));
        requestBuilder2.crossfade(true);
        Transformation[] transformations2 = new Transformation[1];
        Context maskContext2 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(maskContext2, "view.context");
        transformations2[0] = new BorderMaskTransformation(maskContext2);
        requestBuilder2.transformations(transformations2);
        imageLoader2.enqueue(requestBuilder2.build());
    }

    /**
     * Renders text as HTML and installs a TermsLinkMovementMethod whose listener is built from the
     * checkbox, so links in the label are handled by that listener.
     */
    public static final void setCheckBoxHtml(CheckBox checkBox, String text) {
        Intrinsics.checkNotNullParameter(checkBox, "checkBox");
        Intrinsics.checkNotNullParameter(text, "text");
        checkBox.setText(Html.fromHtml(text));
        TermsLinkMovementMethod linkMovement = new TermsLinkMovementMethod();
        linkMovement.listener = new TermsLinkClickListener(checkBox);
        checkBox.setMovementMethod(linkMovement);
    }

    /**
     * The notification list's adapter: rows forward their remove button to removeHandler, and the
     * adapter is attached after the handler is set, like setCategoryAdapter.
     */
    public static final void bindNotifications(RecyclerView recyclerView, NotificationListAdapter adapter, Function1 removeHandler) {
        Intrinsics.checkNotNullParameter(recyclerView, "view");
        // A null adapter leaves the list untouched, including any adapter it already has.
        if (adapter == null) {
            return;
        }
        adapter.removeListener = removeHandler;
        recyclerView.setAdapter(adapter);
    }
}
