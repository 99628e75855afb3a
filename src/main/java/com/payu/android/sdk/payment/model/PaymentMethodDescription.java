package com.payu.android.sdk.payment.model;

/**
 * What the merchant is told about a payment method: its name and logo.
 */
public class PaymentMethodDescription {
    public final String displayName;
    public final String imageUri;

    public PaymentMethodDescription(String displayName, String imageUri) {
        this.displayName = displayName;
        this.imageUri = imageUri;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getImageUri() {
        return imageUri;
    }
}
