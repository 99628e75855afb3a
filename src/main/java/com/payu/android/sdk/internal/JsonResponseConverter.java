package com.payu.android.sdk.internal;

import com.payu.android.sdk.payment.model.PaymentMethodDescription;

/**
 * Describes payment methods for the lists, cards by their display number.
 */
public class JsonResponseConverter extends PaymentCache {
    public final Converter converter;

    public JsonResponseConverter(Converter converter) {
        this.converter = converter;
    }

    @Override
    public PaymentMethodDescription visit(Card card) {
        return new PaymentMethodDescription(Converter.convert(card.cardNumberMasked), card.brandImageUrl);
    }
}
