package app.chipin.edit

import pl.dormevia.core.data.model.DataErrorListener
import pl.dormevia.feature.chipinedit.ChipinEditActivity
import retrofit2.HttpException

class ChipinEditMediaErrorListener(private val viewModel: ChipinEditViewModel) : DataErrorListener {
    /**
     * The throwable is read as the HttpException of the failed request.
     */
    override fun onError(t: Throwable?) {
        (viewModel.activity as ChipinEditActivity).showErrorMessage(
            viewModel.readErrorUserMessage(t as HttpException),

            null
        )
    }
}
