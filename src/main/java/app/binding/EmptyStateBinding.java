/*
 * Holds the views of an empty-state screen: title and subtitle texts, start and end icons, a
 * Lottie animation and a FrameLayout container. A concrete subclass binds them from a
 * MainViewModel given through setViewModel. The 7 passed to the base constructor reserves that
 * many observed-field slots for the subclass's registrations.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.MainViewModel;

import com.airbnb.lottie.LottieAnimationView;

public abstract class EmptyStateBinding extends ViewDataBinding {
	
	public final TextView titleView;
	public final ImageView startIcon;
	public final ImageView endIcon;
	public final LottieAnimationView animation;
	public final FrameLayout container;
	public final TextView subtitleView;
	
	public MainViewModel viewModel;
	
    public EmptyStateBinding(Object bindingComponent, View root, TextView titleView, ImageView startIcon, ImageView endIcon, LottieAnimationView animation, FrameLayout container, TextView subtitleView) {
        super(bindingComponent, root, 7);
        this.titleView = titleView;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.animation = animation;
        this.container = container;
        this.subtitleView = subtitleView;
	}

	public abstract void setViewModel(MainViewModel viewModel);
}
