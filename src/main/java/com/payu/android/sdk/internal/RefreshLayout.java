package com.payu.android.sdk.internal;

/**
 * A screen whose content can be loaded again.
 */
public final class RefreshLayout {
    private RefreshLayout() {
    }

    public interface Listener {
        void loadContent();

        boolean canRefresh();
    }
}
