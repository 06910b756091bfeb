package hu.mibebex.spektrumkviz.util;

import app.util.InputValidator;

/**
 * Name field validator (StateConfig.NAME): the name must hold something other than spaces.
 * Empty text passes only when allowEmpty is set.
 */
public final class NameValidator implements InputValidator {

    @Override
    public boolean validate(String text, boolean allowEmpty) {
        if (text == null || text.trim().length() == 0) {
            return allowEmpty;
        }
        return true;
    }
}
