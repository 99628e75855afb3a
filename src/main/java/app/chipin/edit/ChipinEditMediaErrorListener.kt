package app.chipin.edit

import pl.dormevia.core.data.model.DataErrorListener
import pl.dormevia.feature.chipinedit.ChipinEditActivity
import retrofit2.HttpException

class ChipinEditMediaErrorListener(private val viewModel: ChipinEditViewModel) : DataErrorListener {
    /**
     * A null throwable is passed on as a null HttpException to readErrorUserMessage.
     */
    override fun onError(t: Throwable?) {
        (viewModel.activity as ChipinEditActivity).showErrorMessage(
            viewModel.readErrorUserMessage(t as HttpException?),
            null
        )
    }
}
