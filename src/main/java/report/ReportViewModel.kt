package report

import androidx.databinding.ObservableField
import app.base.BaseViewModel
import pl.dormevia.api.model.chipin.ChipinData

/**
 * Holds the reported chipin data and the message text as observable fields for binding.
 */
class ReportViewModel : BaseViewModel() {

    val chipinData = ObservableField<ChipinData>()
    val message = ObservableField<String>()

}
