package app.forms.listeners

import android.text.Editable
import android.text.TextWatcher
import pl.dormevia.core.base.BaseDormeviaViewModel
import pl.dormevia.core.base.CommonSingleEvent

/**
 * Marks the form as changed and has the screen validate it, without a message, after every edit of
 * the field it watches (attached by FormViews' bindTextWatcher). It runs after the text change has
 * reached the state, so the screen's validator sees the new text.
 */
class ViewModelTextWatcher(private val viewModel: BaseDormeviaViewModel<*>) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable?) {
        viewModel.state.value.hasChangeOccurred = true
        viewModel.fireSingleEvent(CommonSingleEvent.VALIDATE, false)
    }
}
