/*
 * Forwards each position change to a PositionChangedCallback as the id 1 followed by the
 * listener's two int values, kept in the same order they arrive.
 */
package app.ui.callback;

import app.core.util.pagination.PositionChangedListener;

public final class PositionChangedAdapter implements PositionChangedListener {
    public final PositionChangedCallback callback;

    public interface PositionChangedCallback {
        void _internalCallbackOnPositionChanged(int i, int i2, int i3);
    }

    public PositionChangedAdapter(PositionChangedCallback callback, int index) {
        this.callback = callback;
    }

    @Override
    public void onPositionChanged(int distanceToBottom, int previousBottom) {
        this.callback._internalCallbackOnPositionChanged(1, distanceToBottom, previousBottom);
    }
}
