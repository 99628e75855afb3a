package com.payu.android.sdk.internal;

import android.graphics.Color;
import android.view.View;

/**
 * The undo bar: dark, rounded in spirit, above the list.
 */
public class UndoBarStyler {
    public void apply(View undoBar) {
        undoBar.setBackgroundColor(Color.argb(0xe6, 0x20, 0x20, 0x20));
        int padding = DimenSpec.MARGIN_MEDIUM.getPx(undoBar.getContext());
        undoBar.setPadding(padding, padding, padding, padding);
    }
}
