package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.binding.EmptyStateBinding;
import app.binding.VideoBaseBinding;
import app.ui.MainViewModel;

import com.google.android.exoplayer2.ui.PlayerView;

/**
 * The binding type of main_activity as MainActivity knows it: the video screen binding
 * (HomeFragmentBinding, which the mapper builds for main_activity) with the layout variable's
 * setter under its layout name, setViewModel.
 */
public abstract class MainActivityBinding extends VideoBaseBinding {

    public MainActivityBinding(Object component, View view, ImageView imageView, LinearLayout linearLayout, PlayerView playerView, EmptyStateBinding binding) {
        super(component, view, imageView, linearLayout, playerView, binding);
    }

    /** Binds the activity's view model: the same as setVideo. */
    public void setViewModel(MainViewModel viewModel) {
        setVideo(viewModel);
    }
}
