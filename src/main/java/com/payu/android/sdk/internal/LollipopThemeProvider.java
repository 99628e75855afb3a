/*
 * Supplies the platform's Material Light theme, plus its dialog variant without an action bar.
 */
package com.payu.android.sdk.internal;

public final class LollipopThemeProvider implements ThemeProvider {
    @Override
    public int getDialogTheme() {
        return android.R.style.Theme_Material_Light_Dialog_NoActionBar;
    }

    @Override
    public int getLightTheme() {
        return android.R.style.Theme_Material_Light;
    }
}
