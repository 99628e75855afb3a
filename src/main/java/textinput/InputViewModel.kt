package textinput

import androidx.databinding.ObservableField
import app.base.BaseViewModel

/**
 * Holds a single observable text field; onViewModelCreated only defers to the base class.
 */
class InputViewModel : BaseViewModel() {

    val text = ObservableField<String>()

    override fun onViewModelCreated() {
        super.onViewModelCreated()

    }

}
