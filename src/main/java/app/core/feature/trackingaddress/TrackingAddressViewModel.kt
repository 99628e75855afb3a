package app.core.feature.trackingaddress

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseViewModel

/**
 * Bound state of the tracking address screen: the chip-in it is for, the typed link, whether the
 * link input has focus and whether it may be edited.
 */
class TrackingAddressViewModel : BaseViewModel() {
    val chipinId = ObservableField<String>()
    val chipinIdEmpty = ObservableBoolean(true)
    val link = ObservableField<String>()
    val linkFocused = ObservableField(false)
    val editingEnabled = ObservableField(true)
}
