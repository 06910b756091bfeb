/*
 * Abstract base for a registration screen binding: it keeps a RegistrationViewModel, an action
 * button and a container layout handed in by the subclass, reserves one observed field slot, and
 * leaves setViewModel to subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.RegistrationViewModel;

public abstract class RegistrationBaseBinding2 extends ViewDataBinding {
    public RegistrationViewModel viewModel;
    public final Button actionButton;
    public final FrameLayout container;

    public RegistrationBaseBinding2(Object _bindingComponent, View _root, Button actionButton, FrameLayout container) {
        super(_bindingComponent, _root, 1);
        this.actionButton = actionButton;
        this.container = container;
    }

    public abstract void setViewModel(RegistrationViewModel viewModel);
}
