/*
 * Watches the video player for MainViewModel and acts only when playback ends; every other player
 * callback is left empty. When playback ends, it releases the player, records an analytics event
 * and sets the LoginUseCase loading flag to true.
 */
package app.ui;

import app.analytics.Analytics;
import app.usecase.LoginUseCase;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;


public final class PlayerStateListener implements Player.EventListener {
    public final MainViewModel mainViewModel;

    public PlayerStateListener(MainViewModel mainViewModel) {
        this.mainViewModel = mainViewModel;
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onPlayerError(ExoPlaybackException error) {
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // 4: playback has ended
        if (4 == playbackState) {
            MainViewModel mainViewModel = this.mainViewModel;
            // The player is read from the view model field. A null field skips the release, but
            // the event and the loading flag are still recorded.
            SimpleExoPlayer videoPlayer = mainViewModel.loginSession;
            if (videoPlayer != null) {
                videoPlayer.release();
            }

            // The activity is fetched twice from the navigation service and passed as both of the
            // first two arguments, under the event name SPLASH_VIDEO.
            Analytics.Companion.track(
                    mainViewModel.getNavigationService().requireActivity(),
                    mainViewModel.getNavigationService().requireActivity(),
                    "SPLASH_VIDEO");

            ((LoginUseCase) mainViewModel.repositoryLazy.getValue()).getLoading().set(true);
        }

    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onSeekProcessed() {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
    }

    @Override
    public final void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
    }
}
