package com.payu.android.sdk.payment.event;

import com.payu.android.sdk.internal.MerchantEvent;

/**
 * <p>General error event for the selected payment method.</p>
 * <p>Details are specified in type field.</p>
 */
@MerchantEvent
@Deprecated
public class SelectedPaymentMethodErrorEvent extends ErrorEvent {

}
