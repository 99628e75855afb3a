/*
 * Forwards list scroll-state changes to a TouchHandler so that no swipe gesture starts while the
 * user is dragging the list.
 */
package com.payu.android.sdk.internal;

import android.widget.AbsListView;

/**
 * Manages list scroll state
 */
public final class ScrollListener implements AbsListView.OnScrollListener {

    public final TouchHandler handler;

    public ScrollListener(final TouchHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onScrollStateChanged(final AbsListView absListView, final int scrollState) {
        // Passes true for every state except touch scrolling, so idle and fling both leave swiping
        // allowed; setListScrolling inverts the flag.
        handler.setListScrolling(scrollState != AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
    }

    @Override
    public void onScroll(final AbsListView absListView, final int i, final int i1, final int i2) {

    }

}
