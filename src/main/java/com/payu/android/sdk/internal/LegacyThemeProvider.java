/*
 * Supplies the pre-Holo platform light and dialog themes as theme resource ids.
 */
package com.payu.android.sdk.internal;

public final class LegacyThemeProvider implements ThemeProvider {
    @Override
    public int getDialogTheme() {
        return android.R.style.Theme_Dialog;
    }

    @Override
    public int getLightTheme() {
        return android.R.style.Theme_Light;
    }
}
