package hu.mibebex.spektrumkviz.util;

import android.util.Patterns;

import app.util.InputValidator;

/**
 * E-mail field validator (StateConfig.EMAIL): the text must be an e-mail address. Empty text
 * fails when the field is required.
 */
public final class EmailValidator implements InputValidator {

    @Override
    public boolean validate(String text, boolean required) {
        if (text == null || text.trim().length() == 0) {
            return !required;
        }
        return Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches();
    }
}
