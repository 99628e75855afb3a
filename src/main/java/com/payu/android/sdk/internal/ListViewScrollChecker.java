/*
 * Tells whether a list view has been scrolled away from its start.
 */
package com.payu.android.sdk.internal;

import android.widget.ListView;

public final class ListViewScrollChecker {
    public ListView listView;

    public ListViewScrollChecker(ListView listView) {
        this.listView = listView;
    }

    public final boolean isNotAtTop() {
        // Requires visibility 0 (View.VISIBLE) and at least one child. It then needs either a
        // first visible row past 0 or a first child whose top sits above the top padding.
        return this.listView.getVisibility() == 0 && this.listView.getChildCount() > 0 && (this.listView.getFirstVisiblePosition() > 0 || this.listView.getChildAt(0).getTop() < this.listView.getPaddingTop());
    }
}
