/*
 * Chooses platform themes by SDK level. The Holo range is tested before the Lollipop range, so a
 * level in both gets Holo, and a level in neither gets the legacy themes. Example: SDK 16 gets
 * Holo, SDK 23 gets Lollipop and SDK 9 gets legacy.
 */
package com.payu.android.sdk.internal;

import android.os.Build;

public final class ThemeProviderFactory {
    public static ThemeProvider create() {
        ValueRange holoRange = ValueRange.between(11, 21);
        ValueRange lollipopRange = ValueRange.atLeast(21);
        if (holoRange.contains(Build.VERSION.SDK_INT)) {
            return new HoloThemeProvider();
        }
        if (lollipopRange.contains(Build.VERSION.SDK_INT)) {
            return new LollipopThemeProvider();
        }
        return new LegacyThemeProvider();
    }
}
