package listener;

import android.graphics.Rect;
import android.view.View;

import hu.mibebex.spektrumkviz.view.custom.SpektrumEditText;

/**
 * Layout-change listener of a SpektrumEditText: when the field is re-laid out while it has the
 * focus (as when the soft keyboard resizes the window), it asks its parents to keep the whole
 * field on screen. Unfocused fields are left where they are.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {

    public final SpektrumEditText editText;

    public LayoutChangeListener(SpektrumEditText editText) {
        this.editText = editText;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (this.editText.hasFocus()) {
            this.editText.requestRectangleOnScreen(new Rect(0, 0, right - left, bottom - top));
        }
    }
}
