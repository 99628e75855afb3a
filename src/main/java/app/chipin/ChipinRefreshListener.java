/*
 * Forwards the swipe-to-refresh gesture to ChipinActivity.refresh, which holds the reload logic.
 */
package app.chipin;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import pl.dormevia.feature.chipin.ChipinActivity;

public final class ChipinRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final ChipinActivity activity;

    public ChipinRefreshListener(ChipinActivity chipinActivity) {
        this.activity = chipinActivity;
    }

    @Override
    public void onRefresh() {
        activity.refresh();
    }
}
