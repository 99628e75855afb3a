/*
 * Passes focus gains to the wrapped callback, which must be a FocusChangeAdapter, calling its
 * handler with id 4; focus loss and a null callback are ignored.
 */
package app.forms.listeners

import android.view.View
import app.ui.callback.FocusChangeAdapter

class FocusCallbackAdapter(val callback: FocusCallback?) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus && callback != null) {
            (callback as FocusChangeAdapter).callback._internalCallbackOnFocusChanged(4)
        }
    }
}
