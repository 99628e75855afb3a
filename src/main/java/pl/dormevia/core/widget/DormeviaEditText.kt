/*
 * Edit text that attaches a DormeviaTextWatcher at construction and lets a listener take over the
 * back key while the input method is shown.
 */
package pl.dormevia.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText
import app.forms.input.DormeviaTextWatcher

class DormeviaEditText(
    context: Context,
    attrs: AttributeSet
) : AppCompatEditText(context, attrs) {

    var onKeyboardDismissedListener: (() -> Unit)? = null
    var maxLength: Int = -1
    var onTextChangedListener: (() -> Unit)? = null
    var pendingText = ""

    init {
        addTextChangedListener(
            DormeviaTextWatcher(this)
        )
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Back key while the keyboard is shown is consumed when a dismiss listener is set
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            if (onKeyboardDismissedListener != null) {
                onKeyboardDismissedListener?.invoke()
                // Returning true stops the event before the input method sees it, so the listener,
                // not the default handling, decides what the back press does.
                return true
            }
        }

        return super.onKeyPreIme(keyCode, event)
    }
}
