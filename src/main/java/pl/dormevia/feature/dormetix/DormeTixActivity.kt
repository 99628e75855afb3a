/*
 * Chip-in verification screen backed by DormeTixViewModel. On view model init it stores the
 * intent's chip-in id text, clears both checkboxes and their view-model flags, hands the second
 * checkbox to the view model and refreshes its text. Back press peels layers in order: an open
 * bottom sheet, then a shown preview picture, then the activity itself.
 */
package pl.dormevia.feature.dormetix

import android.os.Bundle
import android.text.TextUtils
import app.base.BaseValidatedActivity
import app.databinding.DormeTixBinding
import dormetix.DormeTixViewModel
import com.flipboard.bottomsheet.commons.MenuSheetView
import pl.dormevia.R

class DormeTixActivity :
  BaseValidatedActivity<DormeTixBinding, DormeTixViewModel>() {
  lateinit var menuSheetView: MenuSheetView
  override fun onCreate(savedInstanceState: Bundle?) {
    setupViewModel(R.layout.activity_chipin_verify, DormeTixViewModel::class.java)
    super.onCreate(savedInstanceState)
  }

  override fun onViewModelInitialized(viewModel: DormeTixViewModel?) {
    super.onViewModelInitialized(viewModel)
    val text = intent.getStringExtra("DormeTixActivity:CHIPIN_ID_EXTRA")
    viewModel!!.text = text
    (viewModel.activity as DormeTixActivity).resetCheckBoxes()
    this.viewModel.cbTwo = binding.checkBoxTerm2
    this.viewModel.updateCheckboxText()
  }

  /**
   * Resets the on-screen boxes and the view model's flags together so they agree.
   */
  fun resetCheckBoxes() {
    binding.checkBoxAllAccepted.isChecked = false
    binding.checkBoxTerm2.isChecked = false
    viewModel.cbOneChecked = false
    viewModel.cbTwoChecked = false
  }

  override fun onBackPressed() {
    if (binding.bottomSheetLayout.isSheetShowing()) {
      binding.bottomSheetLayout.dismissSheet()
    } else if (!TextUtils.isEmpty(viewModel.previewPictureUrl.get())) {
      // An empty URL hides the preview, so the next back press finishes the activity.
      viewModel.previewPictureUrl.set("")
    } else {
      super.onBackPressed()
    }
  }

  companion object {
    const val DEFAULT_VALUE = 0
  }
}
