/*
 * An EditText that carries validation settings: an ObservableBoolean, an InputValidator and a
 * required flag, all set through setters by other code. At construction it registers a
 * LayoutChangeListener on itself.
 */
package hu.mibebex.spektrumkviz.view.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.databinding.ObservableBoolean;

import listener.LayoutChangeListener;

import androidx.appcompat.widget.AppCompatEditText;

import app.util.InputValidator;

public final class SpektrumEditText
    extends AppCompatEditText {
    public ObservableBoolean validityListener;
    public InputValidator validator;
    public boolean required;

    public final boolean getRequired() { return this.required; }

    public final void setRequired(boolean value) { this.required = value; }

    public final void setValid(ObservableBoolean valid) { this.validityListener = valid; }

    public final InputValidator getValidator() { return this.validator; }

    public final void setValidator(InputValidator validator) { this.validator = validator; }

    public SpektrumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The listener receives this view, so it can reach the validator, the flag and the
        // ObservableBoolean.
        addOnLayoutChangeListener(new LayoutChangeListener(this));
    }
}
