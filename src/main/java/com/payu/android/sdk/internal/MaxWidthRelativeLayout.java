/*
 * Caps the width spec passed down to RelativeLayout's measuring while leaving the height spec
 * untouched.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Relative layout which limits its width to maxWidth when maxWidth is positive.
 */
public class MaxWidthRelativeLayout extends RelativeLayout {

    public int maxWidth;

    public MaxWidthRelativeLayout(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // The original measure mode is kept: an EXACTLY 800 spec with maxWidth 600 becomes EXACTLY
        // 600, while maxWidth 0 or 900 leaves it as 800.
        if (maxWidth > 0 && maxWidth < width) {
            final int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, widthMode);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
