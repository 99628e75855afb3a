/*
 * Brand icons, each mapped to an image file; getPath adds the mobile images folder, so VISA yields
 * /images/mobile/visa.png.
 */
package com.payu.android.sdk.internal;

public enum PaymentMethodIcon {

    UNKNOWN("payment_method_placeholder.png"),
    VISA("visa.png"),
    MASTER_CARD("mastercard.png"),
    MAESTRO("maestro.png");

    public String fileName;

    private PaymentMethodIcon(String fileName) {
        this.fileName = fileName;
    }

    public final String getPath() {
        return "/images/mobile/" + fileName;
    }
}
