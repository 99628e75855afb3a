/*
 * Sets a menu item's show-as-action flags through one static call.
 */
package com.payu.android.sdk.internal;

import android.view.MenuItem;

public final class MenuItems {
    private MenuItems() {
    }

    public static void setShowAsAction(MenuItem menuItem, int action) {
        menuItem.setShowAsAction(action);
    }
}
