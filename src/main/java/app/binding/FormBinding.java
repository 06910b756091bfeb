package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.LoginViewModel;

/**
 * Holds the login form views. The view fields are final and set once in the constructor, while
 * viewModel is assigned later.
 */
public abstract class FormBinding extends ViewDataBinding {

    public final Button submitButton;

    public final InputBinding layoutEmailInput;

    public final InputBinding layoutNameInput;

    public final TextView titleText;

    public final TextView messageText;

    public final FrameLayout buttonContainer;

    public final TextView footerText;

    public LoginViewModel viewModel;

    /**
     * The parameter order differs from the field order: the first InputBinding is the name input
     * and the second is the email input.
     */
    public FormBinding(Object obj, View view, InputBinding inputBinding, TextView textView, TextView textView2, Button button, FrameLayout frameLayout, InputBinding inputBinding2, TextView textView3) {
        super(obj, view, 5);
        this.layoutNameInput = inputBinding;
        this.titleText = textView;
        this.messageText = textView2;
        this.submitButton = button;
        this.buttonContainer = frameLayout;
        this.layoutEmailInput = inputBinding2;
        this.footerText = textView3;
    }

    public abstract void setViewModel(LoginViewModel loginViewModel);
}
