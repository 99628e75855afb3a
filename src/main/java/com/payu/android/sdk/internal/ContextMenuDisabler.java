/*
 * Stops a text view from offering a long-press menu. The long click is consumed before default
 * handling runs, and any context menu that still gets built is emptied.
 */
package com.payu.android.sdk.internal;

import android.view.ContextMenu;
import android.view.View;
import android.widget.TextView;

public final class ContextMenuDisabler implements TextViewDecorator {

    public final class ContextMenuClearer implements View.OnCreateContextMenuListener {
        @Override
        public final void onCreateContextMenu(ContextMenu contextMenu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
            contextMenu.clear();
        }
    }

    public final class LongClickConsumer implements View.OnLongClickListener {
        @Override
        public final boolean onLongClick(View view) {
            // Returning true marks the long click as handled, so the view's own long-click
            // behaviour does not run.
            return true;
        }
    }

    @Override
    public final void decorate(TextView textView) {
        textView.setOnLongClickListener(new LongClickConsumer());
        textView.setOnCreateContextMenuListener(new ContextMenuClearer());
    }
}
