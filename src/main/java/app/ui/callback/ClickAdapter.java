/*
 * Forwards each View click to a ClickCallback together with the fixed index given at construction,
 * so the callback can tell which bound listener fired.
 */
package app.ui.callback;

import android.view.View;

public final class ClickAdapter implements View.OnClickListener {
    public final ClickCallback callback;
    public final int index;

    public interface ClickCallback {
        void _internalCallbackOnClick(int i, View view);
    }

    public ClickAdapter(ClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        this.callback._internalCallbackOnClick(this.index, view);
    }
}
