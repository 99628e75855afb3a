/*
 * One operation that removes a payment method given its token. Each implementation decides where
 * it is removed from.
 */
package com.payu.android.sdk.internal;

public interface Remover {
    void remove(Token token);
}
