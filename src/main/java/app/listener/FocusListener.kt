package app.listener

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.util.clearFocusAndHideKeyboard

/**
 * The login form's root touch listener (LoginViewModel.focusListener, bound on the email login
 * layout's root): a touch outside the fields clears their focus and hides the keyboard. It
 * returns false, so the touch is still handled as usual.
 */
class FocusListener : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            (view.rootView as? ViewGroup)?.let { clearFocusAndHideKeyboard(it) }
        }
        return false
    }
}
