package pl.dormevia.feature.chipinedit

import app.chipin.edit.ChipinEditViewModel
import pl.dormevia.api.model.chipin.Award

// Matches the award that is currently being edited
class DeleteAwardMatcher(val viewModel: ChipinEditViewModel) : (Award?) -> Boolean {
    /**
     * A null award throws here, although the parameter type admits null.
     */
    override fun invoke(award: Award?): Boolean {
        return award!!.id == viewModel.editedAwardId
    }
}
