/*
 * Holds observable state for one tracking address entry: the title starts empty, enabled starts
 * true and expanded starts false.
 */
package e.a.a.chipinedit.model

import androidx.databinding.ObservableField

import app.base.BaseViewModel

class TrackingAddressViewModel : BaseViewModel() {
    val title: ObservableField<String> = ObservableField("")
    val enabled: ObservableField<Boolean> = ObservableField(true)
    val expanded: ObservableField<Boolean> = ObservableField(false)
}
