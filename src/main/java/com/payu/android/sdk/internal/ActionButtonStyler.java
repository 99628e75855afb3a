/*
 * Gives a TextView the look and behaviour of an action button.
 */
package com.payu.android.sdk.internal;

import android.view.Gravity;
import android.widget.TextView;

public class ActionButtonStyler {
    public void style(TextView button) {
        button.setTextColor(ColorResources.PRIMARY);
        button.setGravity(Gravity.CENTER);
        button.setAllCaps(true);
        button.setClickable(true);
        // MARGIN_MEDIUM is converted to pixels for the button's context; padding is horizontal
        // only, with zero top and bottom.
        int padding = DimenSpec.MARGIN_MEDIUM.getPx(button.getContext());
        button.setPadding(padding, 0, padding, 0);
    }
}
