package app.forms.listeners

import android.text.Editable
import android.text.TextWatcher
import pl.dormevia.core.base.BaseDormeviaViewModel

/**
 * Marks the form as changed and re-runs the view model's validation on every edit of the field it
 * watches (attached by FormViews' bindTextWatcher).
 */
class ViewModelTextWatcher(private val viewModel: BaseDormeviaViewModel<*>) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        viewModel.state.value.hasChangeOccurred = true
        viewModel.conductValidation()
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
