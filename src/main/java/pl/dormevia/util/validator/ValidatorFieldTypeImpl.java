package pl.dormevia.util.validator;

import java.util.regex.Pattern;

import app.validation.ValidationRule;

import pl.dormevia.R;

/**
 * The field checks of the login form: a field that is not blank, and an e-mail address.
 */
public enum ValidatorFieldTypeImpl implements ValidationRule {
    EMPTINESS("(?s).*\\S.*", R.string.validation_field_empty),
    EMAIL("[^@\\s]+@[^@\\s]+\\.[^@\\s]+", R.string.validation_email_invalid);

    private final Pattern pattern;
    private final int errorMessageRes;

    ValidatorFieldTypeImpl(String regex, int errorMessageRes) {
        this.pattern = Pattern.compile(regex);
        this.errorMessageRes = errorMessageRes;
    }

    @Override
    public Pattern getPattern() {
        return pattern;
    }

    @Override
    public int getFlags() {
        return pattern.flags();
    }

    @Override
    public int getErrorMessageRes() {
        return errorMessageRes;
    }
}
