package com.payu.android.sdk.payment.event;

import com.payu.android.sdk.internal.MerchantEvent;

/**
 * <p>Empty event without details.</p>
 */
@MerchantEvent
@Deprecated
public class SelectedPaymentMethodChangedEvent {

}
