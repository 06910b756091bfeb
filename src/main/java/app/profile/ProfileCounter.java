package app.profile;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import app.util.UtilKtKt;

/**
 * Touch listener of a form's root view, chosen by kind: kind 2 is the my-data form
 * (ProfileViewModel.dialogDismissListener), kind 3 the registration form
 * (RegistrationViewModel.emailWatcher, bound by TermsCheckBindingImpl). A touch outside the
 * fields clears their focus and hides the keyboard. It returns false, so the touch is still
 * handled as usual.
 */
public final class ProfileCounter implements View.OnTouchListener {
    public final int kind;

    public ProfileCounter(int kind) {
        this.kind = kind;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        if ((this.kind == 2 || this.kind == 3) && event.getAction() == MotionEvent.ACTION_DOWN && view.getRootView() instanceof ViewGroup) {
            UtilKtKt.clearFocusAndHideKeyboard((ViewGroup) view.getRootView());
        }
        return false;
    }
}
