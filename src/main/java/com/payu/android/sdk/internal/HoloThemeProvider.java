/*
 * Supplies the platform Holo Light theme and its no-action-bar dialog variant as theme resource
 * ids.
 */
package com.payu.android.sdk.internal;

public final class HoloThemeProvider implements ThemeProvider {
    @Override
    public int getDialogTheme() {
        return android.R.style.Theme_Holo_Light_Dialog_NoActionBar;
    }

    @Override
    public int getLightTheme() {
        return android.R.style.Theme_Holo_Light;
    }
}
