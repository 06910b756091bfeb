package hu.mibebex.spektrumkviz.util;

import app.util.InputValidator;

/**
 * New password validator (StateConfig.PASSWORD): at least MIN_LENGTH characters, as the
 * invalid_password message says (also Firebase's minimum). Empty text fails when the field is
 * required.
 */
public final class PasswordValidator implements InputValidator {
    public static final int MIN_LENGTH = 6;

    @Override
    public boolean validate(String text, boolean required) {
        if (text == null || text.length() == 0) {
            return !required;
        }
        return text.length() >= MIN_LENGTH;
    }
}
