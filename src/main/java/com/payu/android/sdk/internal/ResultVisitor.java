/*
 * Callbacks for the four result outcomes; each returns an untyped object.
 */
package com.payu.android.sdk.internal;

public interface ResultVisitor<T> {
    Object onSuccess();

    Object onCancel();

    Object onError();

    Object onCantDo();
}
