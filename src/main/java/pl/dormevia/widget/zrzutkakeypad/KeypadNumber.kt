package pl.dormevia.widget.zrzutkakeypad

import androidx.databinding.ObservableInt

/**
 * One key of the keypad: a digit 0-9, -1 for deleting the last digit, -2 for "forgot PIN".
 */
class KeypadNumber(number: Int) {
    val number = ObservableInt(number)
}
