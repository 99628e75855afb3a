package com.payu.android.sdk.internal;

/**
 * Images of the payment method lists and the address bar, by path.
 */
public enum ImageResource {
    BIG_WALLET("/images/mobile/android/big_wallet.png"),
    PADLOCK_SAFE("/images/mobile/android/padlock_safe.png"),
    PADLOCK_UNSAFE("/images/mobile/android/padlock_unsafe.png"),
    PAYMENT_METHOD_ICON_PLACEHOLDER("/images/mobile/android/payment_method_placeholder.png"),
    REMOVE_ICON("/images/mobile/android/remove_icon.png");

    public final String path;

    ImageResource(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
