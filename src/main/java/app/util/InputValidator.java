package app.util;

/**
 * Returns true when the text is acceptable. required says whether an empty string fails.
 */
public interface InputValidator {

    boolean validate(String text, boolean required);
}
