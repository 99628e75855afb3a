/*
 * On a successful media upload, closes the progress dialog, appends the returned media to the view
 * model's list and redraws the media items.
 */
package app.chipin.edit

import pl.dormevia.api.model.chipin.Media
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.feature.chipinedit.ChipinEditActivity

class ChipinEditAddSuccessListener(private val viewModel: ChipinEditViewModel) : DataSuccessListener<Response<Media>> {
    override fun onSuccess(t: Response<Media>) {

        val mediaResponse = t as Response<Media>

        (viewModel.activity as ChipinEditActivity).hideDialog()

        // Records on the view model that the media changed.
        viewModel.shouldSetResult = true
        // The response data must be non-null; a null payload throws here, after the dialog is
        // already hidden.
        viewModel.mediaList.add(mediaResponse.data!!)

        viewModel.refreshMediaItems()
    }
}
