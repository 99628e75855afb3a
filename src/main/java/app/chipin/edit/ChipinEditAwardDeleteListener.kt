package app.chipin.edit

import pl.dormevia.api.model.chipin.Award
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.util.DialogHelper
import shared.ui.helpers.getNonNull

class ChipinEditAwardDeleteListener(private val awards: MutableList<Award>?, private val viewModel: ChipinEditViewModel) : DataSuccessListener {
    override fun onSuccess(t: Any?) {
        val deletedResponse = t as Response<Any>

        // Removes the deleted award locally, then stores a read-only copy in chipinData, so later
        // changes to awards don't alter it.
        awards!!.removeAll { award ->
            award.id === viewModel.selectedRewardId
        }

        getNonNull(viewModel.chipinData).awards = awards.toList()
        viewModel.refreshRewardItems()
        DialogHelper.getInstance().hideDialog()
    }
}
