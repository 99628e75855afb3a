/*
 * Holds a single observable text value, empty at start, for a text input view.
 */
package e.a.a.input

import androidx.databinding.ObservableField
import app.base.BaseViewModel

class TextInputViewModel : BaseViewModel() {

    var text = ObservableField("")

}
