/*
 * A RequestException holding an ErrorEvent; two wrappers are equal when their events are equal.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.payment.event.ErrorEvent;

/**
 * Carries the error event that a failed request reports.
 */
public class ErrorEventWrapper extends RequestException {
    public final ErrorEvent<?> event;

    public ErrorEventWrapper(ErrorEvent<?> event) {
        this.event = event;
    }

    @Override
    public boolean equals(Object other) {
        // Equality needs the exact same runtime class, so a subclass never equals this class;
        // hashCode hashes only event, consistent with this.
        return other != null && getClass() == other.getClass()
                && ObjectUtils.equal(event, ((ErrorEventWrapper) other).event);
    }

    @Override
    public int hashCode() {
        return ObjectUtils.hash(event);
    }
}
