/*
 * Keyboard action listener shared by the login and registration forms. kind 0 drives a
 * LoginViewModel and any other value drives a RegistrationViewModel, so the owner passed in must
 * match or the cast fails. Only the send action submits the form, and it passes the text view that
 * fired the action. The return value tells TextView whether the action was consumed.
 */
package app.ui;

import android.view.KeyEvent;
import android.widget.TextView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class EditorActionListener implements TextView.OnEditorActionListener {
    public final int kind;
    public final BaseViewModel owner;

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        int kind = this.kind;
        boolean handled = true;
        BaseViewModel baseViewModel = this.owner;
        switch (kind) {
            case 0:
                LoginViewModel loginViewModel = (LoginViewModel) baseViewModel;
                Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                // 4 is EditorInfo.IME_ACTION_SEND
                if (actionId != 4) {
                    // Returning false for any other action leaves it to TextView's default editor
                    // handling.
                    handled = false;
                } else {
                    Intrinsics.checkNotNullExpressionValue(textView, "v");
                    loginViewModel.submit(textView);
                }
                return handled;
            default:
                RegistrationViewModel registrationViewModel = (RegistrationViewModel) baseViewModel;
                KProperty<Object>[] delegatedProperties = RegistrationViewModel.propertyRefs;
                Intrinsics.checkNotNullParameter(registrationViewModel, "this$0");
                if (actionId != 4) {
                    handled = false;
                } else {
                    Intrinsics.checkNotNullExpressionValue(textView, "v");
                    // Same rule as the login branch: only actionId 4 registers, and every other
                    // action returns false.
                    registrationViewModel.onRegisterClick(textView);
                }
                return handled;
        }
    }

    public EditorActionListener(BaseViewModel baseViewModel, int kind) {
        this.kind = kind;
        this.owner = baseViewModel;
    }
}
