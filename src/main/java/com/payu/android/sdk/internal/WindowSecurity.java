/*
 * Sets FLAG_SECURE on a window, which makes Android keep its contents out of screenshots and off
 * displays that are not secure.
 */
package com.payu.android.sdk.internal;

import android.view.Window;
import android.view.WindowManager;

public class WindowSecurity {
    public static final String TAG = "ld";

    public static void enableSecureFlag(Window window) {
        // The secure flag is always applied.
        if (1 != 0) {
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
