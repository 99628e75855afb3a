/*
 * Global-layout callback that forwards every layout pass of the observed view tree to the owning
 * view's onLayoutChanged, which re-places its footer.
 */
package com.payu.android.sdk.internal;

import android.view.ViewTreeObserver;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final SavedPaymentMethodsView owner;

    public LayoutListener(SavedPaymentMethodsView owner) {
        this.owner = owner;
    }

    @Override
    public final void onGlobalLayout() {
        SavedPaymentMethodsView.onLayoutChanged(owner);
    }
}
