/*
 * Keyboard listener for a LoginViewModel field that starts the forgot-password flow on the send
 * action and leaves every other action to TextView's default handling.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

public final class ViewEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginViewModel owner;

    public ViewEditorActionListener(LoginViewModel loginViewModel) {
        this.owner = loginViewModel;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        LoginViewModel loginViewModel = this.owner;
        Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
        // 4 is EditorInfo.IME_ACTION_SEND
        if (actionId != 4) {
            return false;
        }
        Intrinsics.checkNotNullExpressionValue(textView, "v");
        // The view that fired the action is passed on, and returning true marks the action as
        // consumed so TextView does nothing further.
        loginViewModel.onForgotPasswordClick(textView);
        return true;
    }
}
