package report

import pl.dormevia.R
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.feature.report.ReportActivity

/**
 * When a report succeeds, hides the report activity's dialog and shows the chipin_reported string
 * resource as a success message.
 */
class ReportSuccessListener<T : Any>(
        private val viewModel: ReportViewModel
) : DataSuccessListener<Response<T>> {
    override fun onSuccess(data: Response<T>?) {
        (viewModel.activity as ReportActivity).hideDialog()
        (viewModel.activity as ReportActivity).showSuccessMessage(viewModel.getString(R.string.chipin_reported), null)
    }
}
