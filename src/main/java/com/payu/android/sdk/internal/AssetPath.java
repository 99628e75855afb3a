package com.payu.android.sdk.internal;

/**
 * Images of the information and buyer protection views, by path.
 */
public enum AssetPath {
    BUYER_PROTECTION_PROGRAM_LOCK_ICON("/images/mobile/android/buyer_protection_lock.png"),
    BUYER_PROTECTION_PROGRAM_UMBRELLA_ICON("/images/mobile/android/buyer_protection_umbrella.png"),
    PAYU_LOGO("/images/mobile/android/payu_logo.png");

    public final String path;

    AssetPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
