/*
 * Records the outcome of a chip-in lookup in the view model's state: the first response becomes
 * the related chip-in, or it is set to null when none came back. Either way, checkingChipin is set
 * to false.
 */
package pl.dormevia.settlements.feature.settlementinsides

import pl.dormevia.settlements.data.model.SettlementChipinResponse

class CheckChipinHandler(
    private val viewModel: SettlementInsidesViewModel
) : (List<SettlementChipinResponse>) -> Unit {
    override fun invoke(result: List<SettlementChipinResponse>) {
        // Only the first response is kept; any later entries are ignored.
        if (result.isNotEmpty()) {
            viewModel.state.value.relatedChipin = result[0]
            viewModel.state.value.checkingChipin = false
        } else {
            viewModel.state.value.relatedChipin = null
            viewModel.state.value.checkingChipin = false
        }
    }
}
