/*
 * Holds a BottomReachedCallback, whose method takes an int id and returns a boolean, in an object
 * typed as ValueCallback.
 */
package app.ui.callback;

import app.forms.listeners.ValueCallback;

public final class BottomReachedAdapter implements ValueCallback {
    public final BottomReachedCallback callback;

    public interface BottomReachedCallback {
        boolean _internalCallbackBottomReached(int i);
    }

    public BottomReachedAdapter(BottomReachedCallback callback, int index) {
        this.callback = callback;
    }
}
