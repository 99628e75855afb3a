/*
 * When a report request fails, hides the report activity's dialog and shows the throwable's
 * message as an error.
 */
package report

import pl.dormevia.core.data.model.DataErrorListener
import pl.dormevia.feature.report.ReportActivity

class ReportErrorListener(
        private val viewModel: ReportViewModel
) : DataErrorListener {
    override fun onError(throwable: Throwable) {
        (viewModel.activity as ReportActivity).hideDialog()
        (viewModel.activity as ReportActivity).showErrorMessage(throwable.message, null)
    }
}
