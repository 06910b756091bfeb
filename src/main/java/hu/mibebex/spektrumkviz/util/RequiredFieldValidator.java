package hu.mibebex.spektrumkviz.util;

import app.util.InputValidator;

/**
 * Validator of fields that only have to be filled in (StateConfig.DEFAULT and
 * PASSWORD_ONLY_REQUIRED): any text passes. Empty text fails when the field is required.
 */
public final class RequiredFieldValidator implements InputValidator {

    @Override
    public boolean validate(String text, boolean required) {
        if (text == null || text.length() == 0) {
            return !required;
        }
        return true;
    }
}
