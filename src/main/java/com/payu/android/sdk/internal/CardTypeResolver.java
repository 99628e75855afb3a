/*
 * Detects a card brand icon by stripping whitespace and hyphens from the number, then running it
 * through a linked chain of matchers.
 */
package com.payu.android.sdk.internal;

public final class CardTypeResolver {

    public CardTypeMatcher chain;

    public CardTypeResolver(CardTypeMatcher chain) {
        this.chain = chain;
    }

    public static CardTypeResolver createDefault() {
        final CardTypeMatcher chain = new VisaMatcher();
        final CardTypeMatcher mastercard = new MastercardMatcher();
        final CardTypeMatcher length = new CardLengthMatcher();
        final CardTypeMatcher maestro = new MaestroMatcher();

        // The resulting order is Maestro, then the 13 to 16 length gate, then Visa, then
        // Mastercard. For example, "4111 1111 1111 1111" becomes 16 digits, misses Maestro, passes
        // the gate and gets VISA.
        chain.next = mastercard;
        length.next = chain;
        maestro.next = length;

        return new CardTypeResolver(maestro);
    }

    public final PaymentMethodIcon detect(final String cardNumber) {
        final String formatted = normalize(cardNumber);
        return chain.match(formatted);
    }

    /**
     * A null number stays null; Maestro then forwards it and the length gate returns UNKNOWN.
     */
    public static String normalize(String cardNumber) {
        if (cardNumber == null) {
            return null;
        } else {
            return cardNumber.replaceAll("\\s", "").replaceAll("-", "");
        }
    }
}
