/*
 * Turns the keypad's forgotten-PIN event, which carries no data, into a PinForgottenCallback call
 * whose only argument is the fixed id 3.
 */
package app.ui.callback;

import pl.dormevia.widget.zrzutkakeypad.DormeviaKeypad;

public final class PinForgottenAdapter implements DormeviaKeypad.OnPinForgottenListener {
    public final PinForgottenCallback callback;

    public interface PinForgottenCallback {
        void _internalCallbackOnPinForgotten(int i);
    }

    public PinForgottenAdapter(PinForgottenCallback callback, int index) {
        this.callback = callback;
    }

    @Override
    public void onPinForgotten() {
        this.callback._internalCallbackOnPinForgotten(3);
    }
}
