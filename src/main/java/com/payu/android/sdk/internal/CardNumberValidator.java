/*
 * Validates a card number and returns an error message, or an empty Optional when the number is
 * accepted. An empty number gets the empty message. Any number that fails the digits check, or
 * whose detected issuer is not Visa, MasterCard or Maestro, gets the unsupported message.
 */
package com.payu.android.sdk.internal;

import java.util.Arrays;
import java.util.List;

public final class CardNumberValidator implements Validator {

    public final ErrorMessages messages;

    public CardTypeResolver issuerDetector;

    public DigitsOnlyFilter validator;

    public CardNumberValidator(ErrorMessages messages, CardTypeResolver detector, DigitsOnlyFilter validator) {
        this.messages = messages;
        this.issuerDetector = detector;
        this.validator = validator;
    }

    @Override
    public Optional<String> validate(String cardNumber) {
        if (ValueFormatters.isEmpty(cardNumber)) {
            return Optional.of(messages.getEmptyMessage());
        }
        if (!isSupportedCard(cardNumber)) {
            return Optional.of(messages.getUnsupportedMessage());
        }
        return Optional.empty();
    }

    private boolean isSupportedCard(String number) {
        String normalizedNumber = CardTypeResolver.normalize(number);
        List<PaymentMethodIcon> supportedIssuers = Arrays.asList(PaymentMethodIcon.VISA, PaymentMethodIcon.MASTER_CARD, PaymentMethodIcon.MAESTRO);
        // The digits check runs on the normalized number, while issuer detection receives the
        // number as passed in.
        return DigitsOnlyFilter.isValid(normalizedNumber) && supportedIssuers.contains(issuerDetector.detect(number));
    }
}
