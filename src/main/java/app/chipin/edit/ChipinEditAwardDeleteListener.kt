/*
 * After the server confirms an award deletion, drops the edited award from the local list, copies
 * that list into the chipin data and redraws the reward items.
 */
package app.chipin.edit

import pl.dormevia.api.model.chipin.Award
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.util.DialogHelper
import app.ui.helpers.ViewHelpers.getNonNull
import pl.dormevia.api.model.message.MessageData

class ChipinEditAwardDeleteListener(private val awards: MutableList<Award>?, private val viewModel: ChipinEditViewModel) : DataSuccessListener<Response<MessageData>> {
    override fun onSuccess(t: Response<MessageData>) {
        val deletedResponse = t as Response<Any>

        // awards must be non-null. Every entry matching viewModel.editedAwardId is removed, so
        // that ID has to be set before the delete request is sent.
        awards!!.removeAll { award ->
            award.id === viewModel.editedAwardId

        }

        // toList stores a copy, so later changes to awards do not reach chipinData.
        getNonNull(viewModel.chipinData).awards = awards.toList()
        viewModel.refreshRewardItems()
        DialogHelper.getInstance().hideDialog()
    }
}
