/*
 * Abstract binding for a sign-in form layout: two InputBinding rows for email and password, a
 * submit button, hint, subtitle and error text views and a progress container, tied to a
 * LoginViewModel that subclasses store through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.LoginViewModel;

public abstract class FormBinding extends ViewDataBinding {

    public final Button submitButton;

    public final InputBinding passwordInput;

    public final InputBinding emailInput;

    public final TextView hintView;

    public final TextView subtitleView;

    public final FrameLayout progressContainer;

    public final TextView errorView;

    public LoginViewModel viewModel;

    /**
     * The parameter order differs from the field order: the first InputBinding is the email input
     * and the second is the password input.
     */
    public FormBinding(Object obj, View view, InputBinding inputBinding, TextView textView, TextView textView2, Button button, FrameLayout frameLayout, InputBinding inputBinding2, TextView textView3) {
        // The 5 is the number of observable-field slots the base class reserves, so subclasses
        // register against slot numbers 0 to 4.
        super(obj, view, 5);
        this.emailInput = inputBinding;
        this.hintView = textView;
        this.subtitleView = textView2;
        this.submitButton = button;
        this.progressContainer = frameLayout;
        this.passwordInput = inputBinding2;
        this.errorView = textView3;
    }

    public abstract void setViewModel(LoginViewModel loginViewModel);
}
