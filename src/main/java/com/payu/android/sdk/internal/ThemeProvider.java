package com.payu.android.sdk.internal;

/**
 * The platform themes of the SDK's screens on this Android version.
 */
public interface ThemeProvider {
    int getDialogTheme();

    int getLightTheme();

    default int getPaymentTheme() {
        return getDialogTheme();
    }

    default int getNewCardTheme() {
        return getLightTheme();
    }

    default int getThemeResource() {
        return getLightTheme();
    }

    default int getThemeResId() {
        return getLightTheme();
    }
}
