/*
 * Relays each number picked on the keypad widget to a NumberChosenCallback, with the id 2 as the
 * first argument and the number unchanged as the second.
 */
package app.ui.callback;

import pl.dormevia.widget.zrzutkakeypad.DormeviaKeypad;

public final class NumberChosenAdapter implements DormeviaKeypad.OnNumberChosenListener {
    public final NumberChosenCallback callback;

    public interface NumberChosenCallback {
        void _internalCallbackOnNumberChosen(int i, int i2);
    }

    public NumberChosenAdapter(NumberChosenCallback callback, int index) {
        this.callback = callback;
    }

    @Override
    public void onNumberChosen(int number) {
        this.callback._internalCallbackOnNumberChosen(2, number);
    }
}
