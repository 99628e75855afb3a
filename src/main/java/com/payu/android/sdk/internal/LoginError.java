/*
 * A login ErrorEvent, optionally carrying the ErrorType2 that is handed to ErrorEvent.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.payment.event.ErrorEvent;

public class LoginError extends ErrorEvent {
    public LoginError() {
    }

    public LoginError(ErrorType2 error) {
        super(error);
    }
}
