/*
 * Gson body with a single email field. equals and hashCode both depend only on that email through
 * ObjectUtils, so requests with the same address compare equal and share a hash code.
 */
package com.payu.android.sdk.internal;

import com.google.gson.annotations.SerializedName;

public final class EmailRequest {

    @SerializedName("email")
    public String email;

    public EmailRequest(final String email) {
        this.email = email;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        EmailRequest that = (EmailRequest) o;

        return ObjectUtils.equal(email, that.email);

    }

    @Override
    public final int hashCode() {
        return ObjectUtils.hash(email);
    }
}
