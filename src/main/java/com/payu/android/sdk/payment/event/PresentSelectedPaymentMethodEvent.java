package com.payu.android.sdk.payment.event;

import com.payu.android.sdk.internal.MerchantEvent;

/**
 * <p>Event that will be sent to merchant app when the selected payment method is present.</p>
 */
@MerchantEvent
public class PresentSelectedPaymentMethodEvent {

}
