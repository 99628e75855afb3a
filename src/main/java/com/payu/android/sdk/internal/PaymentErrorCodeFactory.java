/*
 * An ErrorEvent subtype with no added members. Its class alone marks it apart.
 */
package com.payu.android.sdk.internal;

import com.payu.android.sdk.payment.event.ErrorEvent;

public class PaymentErrorCodeFactory extends ErrorEvent {
}
