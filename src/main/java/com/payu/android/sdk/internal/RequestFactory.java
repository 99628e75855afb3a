/*
 * Supplies action bar titles as a new TextView on each call: white text, centred vertically, sized
 * in sp from DimenSpec.
 */
package com.payu.android.sdk.internal;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Makes the title view of the SDK's action bars.
 */
public class RequestFactory implements TitleViewProvider {
    @Override
    public View createTitleView(Activity activity, CharSequence title) {
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        // COMPLEX_UNIT_SP makes the size follow the user's font scale setting.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, DimenSpec.MEDIUM_TEXT_SIZE.get());
        return titleView;
    }
}
