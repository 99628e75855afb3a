/*
 * Screen for building a widget from a chip-in item. It binds the create-widget layout to a
 * ChipinViewModel2. Once the base class supplies the view model, it copies the intent's item into
 * the view model, draws the progress preview and refreshes the embed code.
 */
package pl.dormevia.feature.createwidget

import android.os.Bundle
import androidx.constraintlayout.widget.Guideline
import app.base.BaseValidatedActivity
import app.databinding.CreateWidgetBinding
import app.util2.ChipinProgressUpdater
import e.a.a.chipin.ChipinViewModel2
import e.a.a.chipin.ProgressUpdater
import pl.dormevia.R
import pl.dormevia.api.model.chipin.ChipinData

class CreateWidgetActivity :
  BaseValidatedActivity<CreateWidgetBinding, ChipinViewModel2>() {

  override fun onCreate(savedInstanceState: Bundle?) {
    setupViewModel(R.layout.activity_create_widget, ChipinViewModel2::class.java)
    super.onCreate(savedInstanceState)
  }

  override fun onViewModelInitialized(viewModel: ChipinViewModel2?) {
    super.onViewModelInitialized(viewModel)
    val chipinData: ChipinData? = intent.getParcelableExtra("CreateWidgetActivity:CHIPIN_ITEM_EXTRA")
    // Throws if the base passes null; after this line viewModel is smart-cast to non-null.
    viewModel!!
    // Without the extra the view model is left untouched and no embed code is built.
    if (chipinData != null) {
      viewModel.chipinData.set(chipinData)
      val data = viewModel.chipinData.get()
      // Progress bars need both targetSum and balance; if either is null they are skipped, but the
      // embed code still updates.
      if (data?.targetSum != null && data.balance != null)
        ChipinProgressUpdater.updateProgressBars(
          data, arrayOf<Guideline?>(viewModel.rootView.findViewById(R.id.preview_primary_guideline)), ProgressUpdater(viewModel))
      viewModel.updateEmbedCode()
    }
  }
}
