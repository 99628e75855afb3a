/*
 * The ErrorEvent for a failed password reset. The no-argument form carries no reason, and the
 * other passes a Reason up to ErrorEvent.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.payment.event.ErrorEvent;

public class ResetPasswordFailedEvent extends ErrorEvent {
    public ResetPasswordFailedEvent() {
    }

    public ResetPasswordFailedEvent(Reason reason) {
        super(reason);
    }

    public enum Reason {
        USER_NOT_EXISTS
    }
}
