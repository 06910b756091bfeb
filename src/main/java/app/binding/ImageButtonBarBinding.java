package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.ui.LoginViewModel;

/**
 * Base for the landing screen binding (fragment_landing): the e-mail, Facebook and Google login
 * buttons and the LoginViewModel they act on. LoginBinding binds them.
 */
public abstract class ImageButtonBarBinding extends ViewDataBinding {

    public final ImageButton mEmailLoginButton;
    public final ImageButton mFacebookLoginButton;
    public final ImageButton mGoogleLoginButton;

    public LoginViewModel mViewModel;

    public ImageButtonBarBinding(Object bindingComponent, View root, ImageButton emailLoginButton, ImageButton facebookLoginButton, ImageButton googleLoginButton) {
        // One observable slot: the view model.
        super(bindingComponent, root, 1);
        this.mEmailLoginButton = emailLoginButton;
        this.mFacebookLoginButton = facebookLoginButton;
        this.mGoogleLoginButton = googleLoginButton;
    }

    public abstract void setViewModel(LoginViewModel viewModel);
}
