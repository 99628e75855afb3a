/*
 * Turns Android long clicks into LongClickCallback calls and returns the callback's boolean, which
 * Android takes as whether the long click was consumed.
 */
package app.ui.callback;

import android.view.View;

public final class LongClickAdapter implements View.OnLongClickListener {
    public final LongClickCallback callback;

    public interface LongClickCallback {
        boolean _internalCallbackOnLongClick(int i, View view);
    }

    public LongClickAdapter(LongClickCallback callback, int index) {
        this.callback = callback;
    }

    @Override
    public boolean onLongClick(View view) {
        return this.callback._internalCallbackOnLongClick(1, view);
    }
}
