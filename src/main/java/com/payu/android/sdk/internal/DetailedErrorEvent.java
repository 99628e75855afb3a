/*
 * Adds a CheckedException payload to an error event wrapper and includes that payload in equality
 * and hashing. Two instances are equal only when they have the same class, equal wrapper parts and
 * equal payloads. hashCode mixes the wrapper's hash with the payload to keep in step with equals.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.payment.event.ErrorEvent;

public final class DetailedErrorEvent extends ErrorEventWrapper {
    public CheckedException payload;

    public DetailedErrorEvent(CheckedException payload, ErrorEvent<?> event) {
        super(event);
        this.payload = payload;
    }

    @Override
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (that == null || getClass() != that.getClass()) {
            return false;
        }
        if (!super.equals(that)) {
            return false;
        }
        DetailedErrorEvent thatEventWrapper = (DetailedErrorEvent) that;
        return Equality.equal(thatEventWrapper.payload, payload);
    }

    @Override
    public int hashCode() {
        return Equality.hash(new Object[]{super.hashCode(), payload});
    }
}
