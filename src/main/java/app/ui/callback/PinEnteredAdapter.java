/*
 * Passes each completed PIN from the PIN holder widget to a PinEnteredCallback with three
 * arguments: the id 1, the widget that fired, and the entered digit array as received.
 */
package app.ui.callback;

import pl.dormevia.widget.DormeviaPinHolderWidget;

public final class PinEnteredAdapter implements DormeviaPinHolderWidget.OnPinEnteredListener {
    public final PinEnteredCallback callback;

    public interface PinEnteredCallback {
        void _internalCallbackOnPinEntered(int i, DormeviaPinHolderWidget dormeviaPinHolderWidget, int[] iArr);
    }

    public PinEnteredAdapter(PinEnteredCallback callback, int index) {
        this.callback = callback;
    }

    @Override
    public void onPinEntered(DormeviaPinHolderWidget dormeviaPinHolderWidget, int[] pin) {
        this.callback._internalCallbackOnPinEntered(1, dormeviaPinHolderWidget, pin);
    }
}
