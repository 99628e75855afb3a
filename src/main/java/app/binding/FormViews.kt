/*
 * Binding helpers that set up EditText input and listeners and adjust one side of a view's margins
 * or padding. The margin and padding setters replace one side and keep the other three. The
 * listener helpers attach adapters that pass events on to form callbacks or a view model.
 */
package app.binding

import android.text.method.DigitsKeyListener
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.forms.listeners.FocusCallback
import app.forms.listeners.FocusCallbackAdapter
import app.forms.listeners.ViewModelTextWatcher
import pl.dormevia.core.base.BaseDormeviaViewModel
import java.text.DecimalFormatSymbols

/**
 * With enabled false the current key listener is kept; when true, only digits plus the default
 * locale's decimal and grouping separators are accepted.
 */
fun enableDecimalInput(view: EditText, enabled: Boolean) {
    if (enabled) {
        view.keyListener = DigitsKeyListener.getInstance("0123456789" + DecimalFormatSymbols.getInstance().decimalSeparator + DecimalFormatSymbols.getInstance().groupingSeparator)
    }
}

fun setFocusListener(editText: EditText, callback: FocusCallback?) {
    editText.onFocusChangeListener = FocusCallbackAdapter(callback)
}

fun setBottomMargin(view: View, dpSize: Float) {
    // The cast throws unless the layout params support margins; reassigning layoutParams makes the
    // view lay out again.
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    // Math.round turns a dpSize of 7.5 into 8 before it goes to setMargins.
    params.setMargins(params.leftMargin, params.topMargin, params.rightMargin, Math.round(dpSize))
    view.layoutParams = params
}

fun setTopMargin(view: View, dpSize: Float) {
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(params.leftMargin, Math.round(dpSize), params.rightMargin, params.bottomMargin)
    view.layoutParams = params
}

fun setRightMargin(view: View, dpSize: Float) {
    val params = view.layoutParams as ViewGroup.MarginLayoutParams
    params.setMargins(params.leftMargin, params.topMargin, Math.round(dpSize), params.bottomMargin)
    view.layoutParams = params
}

fun setTopPadding(view: View, dpSize: Float) {
    view.setPadding(view.paddingLeft, Math.round(dpSize), view.paddingRight, view.paddingBottom)
}

fun setBottomPadding(view: View, dpSize: Float) {
    view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, Math.round(dpSize))
}

/**
 * Each enabled call adds one more watcher, and none is removed here.
 */
fun bindTextWatcher(view: EditText, enabled: Boolean, viewModel: BaseDormeviaViewModel<*>?) {
    if (enabled && viewModel != null) {
        view.addTextChangedListener(ViewModelTextWatcher(viewModel))
    }
}
