package com.payu.android.sdk.internal.payment.authorization.event;

import android.os.Parcelable;

import com.payu.android.sdk.internal.EventBus2;

/**
 * A step of a payment that AuthorizationActivity carries on: it travels in the activity's intent
 * and is put back on the bus there.
 */
public interface AuthorizationEvent extends Parcelable {
    void post(EventBus2 eventBus);
}
