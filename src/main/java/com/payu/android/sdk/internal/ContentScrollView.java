/*
 * Wraps one view in a vertical scroller, adding it at full size with fillViewport on, so content
 * shorter than the scroller is stretched to fill it.
 */
package com.payu.android.sdk.internal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

public final class ContentScrollView extends ScrollView {

    public ContentScrollView(Context context) {
        super(context);
    }

    public ContentScrollView(Context context, View view) {
        super(context);
        addContent(view);
    }

    private void addContent(View view) {
        final ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setFillViewport(true);
        addView(view, params);
    }

    public final void setContent(View view) {
        // ScrollView accepts only one direct child, so the old content must be removed before the
        // new view is added.
        removeAllViews();
        addContent(view);
    }
}
