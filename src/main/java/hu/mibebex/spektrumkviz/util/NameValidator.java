package hu.mibebex.spektrumkviz.util;

import app.util.InputValidator;

/**
 * Name field validator (StateConfig.NAME): the name must hold something other than spaces.
 * Empty text fails when the field is required.
 */
public final class NameValidator implements InputValidator {

    @Override
    public boolean validate(String text, boolean required) {
        if (text == null || text.trim().length() == 0) {
            return !required;
        }
        return true;
    }
}
