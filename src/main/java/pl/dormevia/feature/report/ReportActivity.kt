/*
 * Reads an optional ChipinData parcel from the launching intent and gives it to the report view
 * model once the base activity has created it. The layout and view-model class are registered
 * before super.onCreate.
 */
package pl.dormevia.feature.report

import android.os.Bundle
import app.base.BaseValidatedActivity
import app.databinding.ActivityReportBinding
import report.ReportViewModel
import pl.dormevia.R
import pl.dormevia.api.model.chipin.ChipinData

class ReportActivity : BaseValidatedActivity<ActivityReportBinding, ReportViewModel>() {
    public override fun onViewModelInitialized(viewModel: ReportViewModel?) {
        super.onViewModelInitialized(viewModel)
        val chipinData: ChipinData? = intent.getParcelableExtra("ReportActivity:CHIPIN_ITEM_EXTRA")
        viewModel!!
        // With no extra, chipinData keeps whatever value the view model already holds.
        chipinData?.also { viewModel.chipinData.set(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setupViewModel(R.layout.activity_report, ReportViewModel::class.java)
        super.onCreate(savedInstanceState)
    }
}
