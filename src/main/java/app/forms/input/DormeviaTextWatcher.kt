/*
 * Keeps the caret of a DormeviaEditText in a predictable place while its text changes.
 * beforeTextChanged stores the caret position in the widget's maxLength and the old text in
 * pendingText. onTextChanged runs the widget's change listener. Only when such a listener is set
 * does it recompute the caret from those saved values and move the selection there.
 */
package app.forms.input

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import java.text.DecimalFormatSymbols
import pl.dormevia.core.widget.DormeviaEditText

class DormeviaTextWatcher(val editText: DormeviaEditText) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {

    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        editText.maxLength = editText.selectionStart
        editText.pendingText = editText.text.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val onTextChangedListener = editText.onTextChangedListener
        if (onTextChangedListener != null) {
            onTextChangedListener.invoke()
        } else {
            // Without a listener the method returns here and the caret is left where the edit put
            // it.
            return
        }

        val text = editText.text
        if (text != null) {
            val input = text.toString()
            if (input != null && input.length > 0) {
                Log.e("LOL", "" + editText.text + " " + editText.maxLength + " " + input.length)
                val pendingNoSeparators = editText.pendingText.split(DecimalFormatSymbols.getInstance().groupingSeparator).joinToString(separator = "")
                val inputNoSeparators = input.split(DecimalFormatSymbols.getInstance().groupingSeparator).joinToString(separator = "")

                // New cursor position, derived from the previous one and the length change
                editText.maxLength = if (input.length == 1) {
                    // A single character always leaves the caret after it.
                    1
                } else if (input.length == 0) {
                    0
                } else {
                    // A saved -1 puts the caret at the end, and a saved 0 puts it after the first
                    // character.
                    if (editText.maxLength == -1) {
                        input.length
                    } else if (editText.maxLength == 0) {
                        1
                    } else {
                        // The caret saved past the new end is clamped: deleting from "123" with
                        // the caret at 3 gives length 2, so the caret becomes 2.
                        if (editText.maxLength > input.length) {
                            input.length
                        } else {
                            if (editText.maxLength < input.length) {
                                // Deleting in "1234" with the caret at 2 gives length 3 < 4, so
                                // the caret becomes 1. Typing "3" into "12" at caret 2 gives
                                // length 3 > 2, so the caret becomes 3. An equal length also adds
                                // 1.
                                if (input.length < editText.pendingText.length) {
                                    editText.maxLength - 1
                                } else {
                                    (if (input.length > editText.pendingText.length) {
                                        editText.maxLength
                                    } else {
                                        editText.maxLength
                                    }) + 1
                                }

                            } else {
                                // A caret equal to the new length stays where it is.
                                editText.maxLength
                            }
                        }
                    }
                }
                editText.setSelection(editText.maxLength)
            }
        }

    }


}
