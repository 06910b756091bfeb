package app.util;

/**
 * Returns true when the text is acceptable. allowEmpty says whether an empty string may pass.
 */
public interface InputValidator {

    boolean validate(String text, boolean allowEmpty);
}
