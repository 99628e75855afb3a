package com.payu.android.sdk.internal.rest.request;

import android.os.Parcelable;

import com.payu.android.sdk.internal.RequestException;

/**
 * A unit of work that PaymentEntrypointService runs; its collaborators are injected first.
 */
public interface Request extends Parcelable {
    void execute() throws RequestException;
}
