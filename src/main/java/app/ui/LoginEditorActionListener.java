package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;

/**
 * The keyboard's send action on the login password field (kind 0) submits the email login form,
 * as its button does. Other actions return false, so default handling still runs.
 */
public final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginViewModel owner;
    public final int kind;

    public LoginEditorActionListener(LoginViewModel loginViewModel, int kind) {
        this.owner = loginViewModel;
        this.kind = kind;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 4 is EditorInfo.IME_ACTION_SEND
        if (actionId != 4) {
            return false;
        }
        Intrinsics.checkNotNullExpressionValue(textView, "v");
        this.owner.submit(textView);
        return true;
    }
}
