/*
 * Blocks both the long-press menu and the text selection toolbar. decorate first runs the
 * ContextMenuDisabler, then installs an action mode callback that refuses to start. TargetApi(11)
 * marks that setCustomSelectionActionModeCallback needs API level 11.
 */
package com.payu.android.sdk.internal;

import android.annotation.TargetApi;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

@TargetApi(11)
public final class TextSelectionDisabler implements TextViewDecorator {
    public ContextMenuDisabler delegate;

    public static final class NoOpActionModeCallback implements ActionMode.Callback {
        @Override
        public final boolean onActionItemClicked(ActionMode actionMode, MenuItem menuItem) {
            return false;
        }

        @Override
        public final boolean onCreateActionMode(ActionMode actionMode, Menu menu) {
            // Returning false aborts the selection action mode, so no cut, copy or paste actions
            // are shown.
            return false;
        }

        @Override
        public final void onDestroyActionMode(ActionMode actionMode) {
        }

        @Override
        public final boolean onPrepareActionMode(ActionMode actionMode, Menu menu) {
            return false;
        }
    }

    public TextSelectionDisabler(ContextMenuDisabler contextMenuDisabler) {
        this.delegate = contextMenuDisabler;
    }

    @Override
    public final void decorate(TextView textView) {
        this.delegate.decorate(textView);
        textView.setCustomSelectionActionModeCallback(new NoOpActionModeCallback());
    }
}
