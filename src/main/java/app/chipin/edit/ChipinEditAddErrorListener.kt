/*
 * Handles a failed media-add request. It closes the progress dialog first, then for an HTTP
 * failure shows the server's user-facing error text through the edit activity.
 */
package app.chipin.edit

import pl.dormevia.core.data.model.DataErrorListener
import pl.dormevia.feature.chipinedit.ChipinEditActivity
import retrofit2.HttpException

class ChipinEditAddErrorListener(private val viewModel: ChipinEditViewModel) : DataErrorListener {
    override fun onError(t: Throwable?) {
        (viewModel.activity as ChipinEditActivity).hideDialog()

        // Other throwables only close the progress dialog.
        if (t == null || t is HttpException) {
            (viewModel.activity as ChipinEditActivity).showErrorMessage(
                viewModel.readErrorUserMessage(t as HttpException),

                null
            )
        }
    }
}
