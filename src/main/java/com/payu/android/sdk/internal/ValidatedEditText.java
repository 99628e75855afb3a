/*
 * Edit text that checks its current text with a pluggable Validator and shows any returned message
 * as its error.
 */
package com.payu.android.sdk.internal;

import android.content.Context;

public final class ValidatedEditText extends ErrorEditText {

    public Validator validator;

    public ValidatedEditText(Context context) {
        super(context);
    }

    public final boolean validate() {
        // setValidator must be called first, or validate fails.
        Preconditions2.checkNotNull(validator, "Validator is not set");
        // Null text is checked as an empty string.
        final Optional<String> error = validator.validate(Checks.firstNonNull(getText(), "").toString());
        setError(error.orNull());

        // Returns true only when no error message came back.
        return !error.isPresent();
    }

    public final void setValidator(Validator validator) {
        this.validator = validator;
    }

}
