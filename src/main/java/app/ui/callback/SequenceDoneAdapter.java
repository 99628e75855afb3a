/*
 * Reports a filled field to a SequenceDoneCallback, passing the index stored at construction so
 * the callback can tell which sequence finished; onFilled carries no other data.
 */
package app.ui.callback;

import app.form.FieldFilledListener;

public final class SequenceDoneAdapter implements FieldFilledListener {
    public final SequenceDoneCallback callback;
    public final int index;

    public interface SequenceDoneCallback {
        void _internalCallbackOnSequenceDone(int i);
    }

    public SequenceDoneAdapter(SequenceDoneCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onFilled() {
        this.callback._internalCallbackOnSequenceDone(this.index);
    }
}
