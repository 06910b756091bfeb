/*
 * Base binding for a layout with a FrameLayout and an action button, holding the LoginViewModel
 * that a subclass's setViewModel stores and binds.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import app.ui.LoginViewModel;

public abstract class QuizFooterBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;
    public final Button actionButton;
    public LoginViewModel mViewModel;

    public QuizFooterBinding(Object _bindingComponent, View _root, FrameLayout frameLayout, Button actionButton) {
        // The third argument reserves one observable registration slot for the subclass.
        super(_bindingComponent, _root, 1);
        this.frameLayout = frameLayout;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(LoginViewModel viewModel);

}
