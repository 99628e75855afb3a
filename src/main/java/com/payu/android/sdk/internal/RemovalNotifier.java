package com.payu.android.sdk.internal;

import android.content.Context;

import com.payu.android.sdk.internal.rest.request.payment.method.DeletePaymentMethodRequest;
import com.payu.android.sdk.payment.service.PaymentEntrypointService;

/**
 * Asks the payment provider to delete the method from the user's account.
 */
public class RemovalNotifier implements Remover {
    public final Context context;

    public RemovalNotifier(Context context) {
        this.context = context;
    }

    @Override
    public void remove(Token token) {
        PaymentEntrypointService.send(context, new DeletePaymentMethodRequest(token.getMerchantToken()));
    }
}
