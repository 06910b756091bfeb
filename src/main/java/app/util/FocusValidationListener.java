/*
 * Focus listener that keeps an ObservableBoolean validity flag in step with an EditText. Gaining
 * focus resets the flag to valid, and losing focus runs the validator on the current text. Views
 * that are not EditText are ignored, and a null flag or validator leaves the flag unchanged.
 */
package app.util;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ObservableBoolean;

public final class FocusValidationListener implements android.view.View.OnFocusChangeListener {

    public final ObservableBoolean observableValid;
    public final boolean required;
    public final InputValidator validator;

    public FocusValidationListener(InputValidator validator, ObservableBoolean observableValid, boolean required) {
        this.validator = validator;
        this.observableValid = observableValid;
        this.required = required;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        if (view instanceof android.widget.EditText) {

            if (hasFocus) {
                if (this.observableValid == null) {
                    return;
                }
                // Marks the field valid on focus, so an earlier error is cleared while the field
                // is being edited.
                this.observableValid.set(true);
            } else {
                if (this.validator == null) {
                    // With no validator the flag keeps its previous value.
                    return;
                }
                // A required field is validated even when empty, an optional one only when it holds text.
                if (this.required || ((EditText) view).getText().toString().length() != 0) {
                    // Example: with required true, empty text still calls validate("", true); with
                    // required false, "abc" calls validate("abc", false).
                    if (this.validator.validate(((EditText) view).getText().toString(), this.required)) {
                        if (this.observableValid == null) {
                            return;
                        }
                        this.observableValid.set(true);
                        return;
                    } else if (this.observableValid == null) {
                        return;
                    } else {
                        this.observableValid.set(false);
                        return;
                    }
                }
                // An empty optional field is not flagged on focus loss
                if (this.observableValid == null) {
                    return;
                }
                this.observableValid.set(true);
            }
        }
    }

}
