/*
 * Enumerates the supported currencies: PLN, CZK and EUR.
 */
package com.payu.android.sdk.internal;

public enum Currency2 {
    PLN,
    CZK,
    EUR;

}
