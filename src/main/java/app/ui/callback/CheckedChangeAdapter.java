/*
 * Adapts Android's checked-change listener to a CheckedChangeCallback, tagging each event with the
 * index given at construction so that one callback can serve several buttons.
 */
package app.ui.callback;

import android.widget.CompoundButton;

public final class CheckedChangeAdapter implements CompoundButton.OnCheckedChangeListener {
    public final CheckedChangeCallback callback;
    public final int index;

    public interface CheckedChangeCallback {
        void _internalCallbackOnCheckedChanged(int i, CompoundButton compoundButton, boolean z);
    }

    public CheckedChangeAdapter(CheckedChangeCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean i) {
        this.callback._internalCallbackOnCheckedChanged(this.index, compoundButton, i);
    }
}
