/*
 * After a cover image has been downloaded, writes the response body to a file and hands that file
 * to the crop screen. The progress dialog is closed on both the success path and the IOException
 * path. An IOException is only logged; nothing else is shown to the user.
 */
package app.chipin.edit

import app.util2.ExternalIntents
import com.orhanobut.logger.Logger
import okhttp3.ResponseBody
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.feature.chipinedit.ChipinEditActivity
import java.io.IOException

class ChipinEditImageSaveListener(private val viewModel: ChipinEditViewModel) : DataSuccessListener<ResponseBody> {
    override fun onSuccess(t: ResponseBody) {
        val responseBody = t as ResponseBody

        try {
            // If writing the file fails, startCropActivity is not reached.
            viewModel.startCropActivity(ExternalIntents.downloadToFile(responseBody, viewModel.context, null))
            (viewModel.activity as ChipinEditActivity).dialogDepository.hideDialog()
        } catch (e: IOException) {
            Logger.e(e, "Error saving image")

            (viewModel.activity as ChipinEditActivity).dialogDepository.hideDialog()
        }

    }
}
