package com.payu.android.sdk.payment.configuration;

/**
 * The colour the payment widget is branded with.
 */
public class BrandingColorProvider {
    public static final int BRANDING_COLOR = 0xffa6c307;

    public int getBrandingColor() {
        return BRANDING_COLOR;
    }
}
