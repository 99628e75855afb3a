package com.payu.android.sdk.payment.model;

/**
 * What the payment method widget shows for the selected method.
 */
public class PaymentMethodViewModel {
    public final String title;
    public final String description;
    public final String logoUrl;
    public final int type;

    public PaymentMethodViewModel(String title, String description, String logoUrl, int type) {
        this.title = title;
        this.description = description;
        this.logoUrl = logoUrl;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    /**
     * A title with no description may take two lines.
     */
    public int getTitleMaxLineNumbers() {
        return description == null || description.isEmpty() ? 2 : 1;
    }
}
