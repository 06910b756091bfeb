/*
 * Holds the registration screen's title text, container and action button as final views, plus the
 * registration view model that the subclass binds through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.RegistrationViewModel;

public abstract class RegistrationBaseBinding extends ViewDataBinding {
    public final Button actionButton;

    public final FrameLayout container;

    public final TextView titleText;

    public RegistrationViewModel mViewModel;

    public RegistrationBaseBinding(Object _bindingComponent, View _root, TextView titleText, FrameLayout container, Button actionButton) {
        // One observable slot, which the subclass uses for the view model itself.
        super(_bindingComponent, _root, 1);
        this.titleText = titleText;
        this.container = container;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(RegistrationViewModel viewModel);
}
