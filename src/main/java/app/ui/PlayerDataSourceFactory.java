/*
 * Gives ExoPlayer a new AssetDataSource on each request, built from the player view's context, so
 * the media it plays is read from the app's assets.
 */
package app.ui;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.AssetDataSource;
import com.google.android.exoplayer2.upstream.DataSource;


public final class PlayerDataSourceFactory implements DataSource.Factory {
    public final PlayerView playerView;

    public PlayerDataSourceFactory(PlayerView playerView) {
        this.playerView = playerView;
    }

    @Override
    public final DataSource createDataSource() {
        return new AssetDataSource(this.playerView.getContext());
    }
}
