/*
 * Sets a view's background after checking that the view is not null. View.setBackground needs API
 * level 16, and a null drawable clears the background.
 */
package com.payu.android.sdk.internal;

import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewBackgrounds {

    public static void setBackgroundChecked(View view, Drawable image) {
        Preconditions2.checkArgument(view != null, "View cannot be null");
        view.setBackground(image);
    }

}
