package com.payu.android.sdk.internal;

import android.content.Context;

/**
 * setValidator must be called before validate(), which shows the validator's error on this field
 * and returns the outcome.
 */
public final class ValidatedEditText extends ErrorEditText {

    public Validator validator;

    public ValidatedEditText(Context context) {
        super(context);
    }

    public final boolean validate() {
        ti.a(validator, "Validator is not set");
        final tf<String> error = validator.validate(td.a(getText(), "").toString());
        setError(error.d());

        return !error.b();
    }

    public final void setValidator(Validator validator) {
        this.validator = validator;
    }

}
