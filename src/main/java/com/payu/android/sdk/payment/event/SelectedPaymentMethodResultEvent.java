/*
 * Reports whether a payment method is selected and, when it is, carries its description. The
 * create factory derives both fields from an Optional token and a PaymentCache, and
 * isPaymentMethodSelected reads the status back.
 */
package com.payu.android.sdk.payment.event;

import com.payu.android.sdk.internal.MerchantEvent;
import com.payu.android.sdk.internal.Optional;
import com.payu.android.sdk.internal.PaymentCache;
import com.payu.android.sdk.internal.Token;
import com.payu.android.sdk.payment.model.PaymentMethodDescription;

/**
 * <p>General event with details of selected payment method.</p>
 */
@MerchantEvent
@Deprecated
public class SelectedPaymentMethodResultEvent {

    public Status status;

    public PaymentMethodDescription paymentMethodDescription;

    public SelectedPaymentMethodResultEvent(Status status, PaymentMethodDescription paymentMethodDescription) {
        this.paymentMethodDescription = paymentMethodDescription;
        this.status = status;
    }

    /**
     * When the token is present, the status is SUCCESS and the description is whatever
     * token.accept(cache) returns. When it is absent, the status is NO_SELECTED and the
     * description is null.
     */
    public static SelectedPaymentMethodResultEvent create(PaymentCache cache, Optional<Token> optional) {
        return new SelectedPaymentMethodResultEvent(optional.isPresent() ? Status.SUCCESS : Status.NO_SELECTED,
                optional.isPresent() ? optional.get().accept(cache) : null);
    }

    public PaymentMethodDescription getPaymentMethodDescription() {
        return paymentMethodDescription;
    }

    public Status getStatus() {
        return status;
    }

    /**
     * True only for SUCCESS; NO_SELECTED or a null status gives false.
     */
    public boolean isPaymentMethodSelected() {
        return Status.SUCCESS == status;
    }

    public enum Status {
        SUCCESS, NO_SELECTED
    }

}
