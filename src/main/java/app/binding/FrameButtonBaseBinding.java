/*
 * Holds the views of a layout with a frame, an action button and an included input binding, plus
 * the login view model that subclasses set through setLogin. Three observable-field slots are
 * reserved for subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.LoginViewModel;

public abstract class FrameButtonBaseBinding extends ViewDataBinding {

    public final Button actionButton;
    public final FrameLayout frameLayout;
    public final InputBinding includedLayout;
    public LoginViewModel mViewModel;

    public abstract void setLogin(LoginViewModel loginViewModel);

    public FrameButtonBaseBinding(Object component, View view, InputBinding binding, FrameLayout frameLayout, Button button) {
        super(component, view, 3);
        this.includedLayout = binding;
        this.frameLayout = frameLayout;
        this.actionButton = button;
    }

}
