package app.chipin.edit

import pl.dormevia.core.data.model.DataErrorListener
import pl.dormevia.core.util.ApiErrorHandler
import pl.dormevia.feature.chipinedit.ChipinEditActivity
import retrofit2.HttpException

class ChipinEditMediaErrorListener(private val viewModel: ChipinEditViewModel) : DataErrorListener {
    /**
     * An HttpException is read as the failure of the request; any other throwable goes to the
     * app's error handler (no connection, unknown error).
     */
    override fun onError(t: Throwable?) {
        if (t is HttpException) {
            (viewModel.activity as ChipinEditActivity).showErrorMessage(viewModel.readErrorUserMessage(t), null)
        } else {
            ApiErrorHandler.handleError(viewModel.activity, t)
        }
    }
}
