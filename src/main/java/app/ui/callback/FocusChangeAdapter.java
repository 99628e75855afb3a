/*
 * Holds a FocusChangeCallback, whose method takes only an int id, in an object typed as
 * FocusCallback.
 */
package app.ui.callback;

import app.forms.listeners.FocusCallback;

public final class FocusChangeAdapter implements FocusCallback {
    public final FocusChangeCallback callback;

    public interface FocusChangeCallback {
        void _internalCallbackOnFocusChanged(int i);
    }

    public FocusChangeAdapter(FocusChangeCallback callback, int index) {
        this.callback = callback;
    }
}
