/*
 * Builds a swipeable list row from two frames. The grey backgroundLayer is added last, so it is
 * drawn over contentLayer, and TouchHandler slides and fades backgroundLayer.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class SwipeItemLayout extends FrameLayout {

    public ViewGroup backgroundLayer;
    public ViewGroup contentLayer;

    public SwipeItemLayout(Context context) {
        super(context);
        backgroundLayer = new FrameLayout(context);
        contentLayer = new FrameLayout(context);
        backgroundLayer.setBackgroundColor(0xFFF7F7F7);
        addView(contentLayer);
        addView(backgroundLayer);
    }
}
