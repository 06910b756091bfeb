/*
 * Holds the views of a video screen (a thumbnail, a controls row, a player view and an included
 * toolbar binding) plus the MainViewModel that a subclass stores through setVideo.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.MainViewModel;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class VideoBaseBinding extends ViewDataBinding {

    public final ImageView thumbnail;
    public final LinearLayout controlsLayout;
    public final PlayerView playerView;
    public final EmptyStateBinding toolbar;

    public VideoBaseBinding(Object component, View view, ImageView imageView, LinearLayout linearLayout, PlayerView playerView, EmptyStateBinding binding) {
        // Reserves eight observable-field slots for the subclass's updateRegistration calls.
        super(component, view, 8);
        this.thumbnail = imageView;
        this.controlsLayout = linearLayout;
        this.playerView = playerView;
        this.toolbar = binding;
    }

    public abstract void setVideo(MainViewModel mainViewModel);

    public MainViewModel viewModel;
}
