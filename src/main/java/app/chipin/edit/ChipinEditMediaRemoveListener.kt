/*
 * After the server confirms removal of one media item, closes the dialog, drops that item from the
 * view model's list, flags the change and redraws the media items.
 */
package app.chipin.edit

import pl.dormevia.api.model.chipin.Media
import pl.dormevia.api.model.message.MessageData
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.feature.chipinedit.ChipinEditActivity

class ChipinEditMediaRemoveListener(private val viewModel: ChipinEditViewModel, private val media: Media) : DataSuccessListener<Response<MessageData>> {
    override fun onSuccess(t: Response<MessageData>) {

        val emptyResponse = t as Response<Any>

        (viewModel.activity as ChipinEditActivity).dialogDepository.hideDialog()

        // remove compares with equals. If no entry matches, the list stays unchanged, but the
        // items are still redrawn.
        viewModel.mediaList.remove(media)
        viewModel.shouldSetResult = true
        viewModel.refreshMediaItems()
    }
}
