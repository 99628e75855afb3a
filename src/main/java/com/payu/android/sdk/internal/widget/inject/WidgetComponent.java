/*
 * Entry point that fills a PaymentMethodWidget's injected fields from the widget's module.
 */
package com.payu.android.sdk.internal.widget.inject;

import com.payu.android.sdk.payment.widget.PaymentMethodWidget;

public interface WidgetComponent {
    void inject(PaymentMethodWidget swipeablePaymentMethodDialog);
}
