/*
 * Fills the edit screen once the chipin has loaded. It stores the data in the view model, then
 * copies permissions, the end date, amounts, checkbox states and the HTML description into
 * observable fields and bound views. After that it requests the chipin's media list. It also
 * queues ChipinEditValidationRunnable to run 100 ms later, which clears the change flag and
 * validates the freshly filled form.
 */
package app.chipin.edit

import common.util.text.builder.MessageBuilder
import pl.dormevia.R
import pl.dormevia.api.Api
import pl.dormevia.api.model.chipin.ChipinData
import pl.dormevia.api.model.chipin.Media

import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.feature.chipinedit.ChipinEditActivity
import pl.dormevia.util.TokenManager
import app.ui.helpers.ViewHelpers.getNonNull

class ChipinEditDataLoadListener(val viewModel: ChipinEditViewModel) : DataSuccessListener<Response<ChipinData>> {

    override fun onSuccess(t: Response<ChipinData>) {
        val chipinResponse = t as Response<ChipinData>

        // The data is stored first because the later steps read it back from viewModel.chipinData,
        // not from the response.
        viewModel.chipinData.set(chipinResponse.data)

        // canEditObjective is set only when this permission is present; otherwise it keeps its previous
        // value.
        if (chipinResponse.data!!.permissions?.editChipObjective != null) {
            // When the permission entry exists, its success field alone decides whether the
            // objective can be edited.
            val canEdit = chipinResponse.data!!.permissions!!.editChipObjective!!.success
            viewModel.canEditObjective.set(canEdit)
        }

        val chipinData = viewModel.chipinData.get()

        // With no data, only the pending bindings run; the media request and the delayed
        // validation still go out.
        if (chipinData != null) {
            // default end date
            viewModel.endDate = chipinData.dateEnds
            // Rebuilds the date label from the end date just copied.
            viewModel.updateDateText()

            // target amount
            viewModel.targetAmount.set(chipinData.nuclearSum.toString())
            // minAmount comes from targetSum, while the target field shows nuclearSum; %d writes
            // the number as a plain integer.
            viewModel.minAmount.set(String.format("%d", chipinData.targetSum))

            // hide save button
            viewModel.showSaveButton.set(false)

            // Both item lists are rebuilt from the newly stored data.
            viewModel.refreshMediaItems()
            viewModel.refreshRewardItems()

            // update initial state for hmtl editor
            MessageBuilder.setFlag(1, false, viewModel.htmlActionItems)
            // Together with the call above, flags 1 through 10 of the HTML action items are all
            // set to false for the loaded content.
            MessageBuilder.setFlag(2, false, viewModel.htmlActionItems)
            MessageBuilder.setFlag(3, false, viewModel.htmlActionItems)
            MessageBuilder.setFlag(4, false, viewModel.htmlActionItems)
            MessageBuilder.setFlag(5, false, viewModel.htmlActionItems)
            MessageBuilder.setFlag(6, false, viewModel.htmlActionItems)
            MessageBuilder.setFlag(7, false, viewModel.htmlActionItems)
            MessageBuilder.setFlag(8, false, viewModel.htmlActionItems)
            MessageBuilder.setFlag(9, false, viewModel.htmlActionItems)
            MessageBuilder.setFlag(10, false, viewModel.htmlActionItems)

            // The checkbox is only changed when indexable is non-null; a null leaves its current
            // state.
            viewModel.isEditing = getNonNull(viewModel.chipinData).indexable

            if (viewModel.isEditing != null) {
                (viewModel.activity as ChipinEditActivity).binding.indexableCheckBox.isChecked=viewModel.isEditing!!
            }

            // The awards-after-end checkbox shows the inverse of awardsAvailableAfterEnd, so true
            // leaves it unchecked.
            viewModel.isEnabled = getNonNull(viewModel.chipinData).awardsAvailableAfterEnd

            if (viewModel.isEnabled != null) {
                (viewModel.activity as ChipinEditActivity).binding.awardsAfterEndCheckBox.isChecked=
!viewModel.isEnabled!!
            }

            // update html description

            (viewModel.activity as ChipinEditActivity).binding.descriptionEditor.setHtml(getNonNull(viewModel.chipinData).content)

            // A verified value of 1 locks the description editor and gives its frame the disabled
            // background; any other value re-enables input.
            if (getNonNull(viewModel.chipinData).verified == 1) {
                (viewModel.activity as ChipinEditActivity).binding.contentFrame.background=(viewModel.activity as ChipinEditActivity).getDrawable(R.drawable.dormevia_disabled_edit_text)
                (viewModel.activity as ChipinEditActivity).binding.descriptionEditor.setInputEnabled(false)
            } else {
                (viewModel.activity as ChipinEditActivity).binding.contentFrame.background=(viewModel.activity as ChipinEditActivity).getDrawable(R.drawable.white_edit_text_not_focused)
                (viewModel.activity as ChipinEditActivity).binding.descriptionEditor.setInputEnabled(true)
            }
        }

        (viewModel.activity as ChipinEditActivity).binding.executePendingBindings()


        // Media are fetched by chipin ID after the main data is shown. Results go to
        // ResponseDelayedListener and failures to MediaErrorListener.
        viewModel.getData(
            Api.endpoints().getChipinMedias(viewModel.chipinId, TokenManager.INSTANCE.getToken()),
            ResponseDelayedListener<Media>(viewModel),
            MediaErrorListener(viewModel)

        )

        // Queued 100 ms later, so the change flag is reset and validation runs after the field
        // updates above have been made.
        viewModel.postDelayed(ChipinEditValidationRunnable(this), 100)
    }
}
