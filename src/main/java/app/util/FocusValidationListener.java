package app.util;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ObservableBoolean;

/**
 * Clears the error state when the field gains focus and validates it when focus is lost. Views
 * that are not EditText are ignored.
 */
public final class FocusValidationListener implements android.view.View.OnFocusChangeListener {

    public final ObservableBoolean observableValid;
    public final boolean allowEmpty;
    public final InputValidator validator;

    public FocusValidationListener(InputValidator validator, ObservableBoolean observableValid, boolean allowEmpty) {
        this.validator = validator;
        this.observableValid = observableValid;
        this.allowEmpty = allowEmpty;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        if (view instanceof android.widget.EditText) {

            // Gaining focus always sets the state to valid, hiding any earlier error while the
            // user edits.
            if (hasFocus) {
                if (this.observableValid == null) {
                    return;
                }
                this.observableValid.set(true);
            } else {
                // With no validator, the state set on focus gain is left as it is.
                if (this.validator == null) {
                    return;
                }
                // When empty text is not allowed, the validator is called only for non-empty text.
                if (this.allowEmpty || ((EditText) view).getText().toString().length() != 0) {
                    if (this.validator.validate(((EditText) view).getText().toString(), this.allowEmpty)) {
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
                // An empty field that may not be empty is not flagged on focus loss
                if (this.observableValid == null) {
                    return;
                }
                this.observableValid.set(true);
            }
        }
    }

}
