package pl.dormevia.feature.dormetix

import dormetix.DormeTixViewModel

/**
 * Throws if the view model's activity is not a DormeTixActivity.
 */
class FinishActivityAction(private val viewModel: DormeTixViewModel) : Function0<Unit> {
  override fun invoke() {
    (viewModel.activity as DormeTixActivity).finishActivitySuccess(null)
  }
}
