package com.payu.android.sdk.payment;

/**
 * A card the merchant added for the user: its one-time token, name and identifier.
 */
public class PUAddCardResult {
    public final String oneTimeToken;
    public final String cardName;
    public final String cardIdentifier;
    public final boolean remember;

    public PUAddCardResult(String oneTimeToken, String cardName, String cardIdentifier, boolean remember) {
        this.oneTimeToken = oneTimeToken;
        this.cardName = cardName;
        this.cardIdentifier = cardIdentifier;
        this.remember = remember;
    }
}
