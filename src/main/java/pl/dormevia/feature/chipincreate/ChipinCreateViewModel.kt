/*
 * Holds the creation form's state; setting amount recomputes valid before the value is stored.
 */
package pl.dormevia.feature.chipincreate

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import app.base.BaseViewModel
import com.orhanobut.logger.Logger

class ChipinCreateViewModel : BaseViewModel() {

    val subject = ObservableField("")
    val amount = object : ObservableField<String>("") {
        // valid is true only for text that parses to at least 1: "5" gives true, "0.5" gives
        // false, and null gives false; "abc" throws, is logged and gives false. The value is
        // stored in every case.
        override fun set(value: String?) {
            try {
                valid.set(value != null && value.toDouble() >= 1)
            } catch (e: NumberFormatException) {
                valid.set(false)
                Logger.d(e)
            }

            super.set(value)
        }
    }
    val valid = ObservableBoolean(false)

    var selectedType: Int = 0

    override fun onViewModelCreated() {
        super.onViewModelCreated()
    }
}
