package app.chipin.edit

import app.util2.ExternalIntents
import common.log.core.ErrorLogger
import okhttp3.ResponseBody
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.feature.chipinedit.ChipinEditActivity
import java.io.IOException

class ChipinEditImageSaveListener(private val viewModel: ChipinEditViewModel) : DataSuccessListener {
    override fun onSuccess(t: Any?) {
        val responseBody = t as ResponseBody

        // Saves the body to a file and opens the cropper with it; on IOException it is logged, no
        // crop starts, and the dialog still closes.
        try {
            viewModel.startCropActivity(ExternalIntents.downloadToFile(responseBody, viewModel.context, null))
            (viewModel.activity as ChipinEditActivity).dialogDepository.hideDialog()
        } catch (e: IOException) {
            ErrorLogger.d(e, "Error saving image")
            (viewModel.activity as ChipinEditActivity).dialogDepository.hideDialog()
        }

    }
}
