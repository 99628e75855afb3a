/*
 * Handles a failed link lookup. A fixed fundraiser address, compared without case, just reopens
 * home. Any other uri hides the dialog, logs the error and opens in the web view.
 */
package app.home.chipin

import android.net.Uri
import com.orhanobut.logger.Logger
import pl.dormevia.core.data.model.DataErrorListener
import pl.dormevia.core.util.DialogHelper
import pl.dormevia.feature.home.HomeActivity
import pl.dormevia.feature.webview.WebviewActivity

class LinkOpenErrorListener(private val viewModel: RatingViewModel, private val uri: Uri): DataErrorListener {

    override fun onError(error: Throwable) {
        if (uri.toString().equals("https://fundraiser.example/", ignoreCase = true)) {
            HomeActivity.startHome(viewModel.context, true)
        } else {
            DialogHelper.getInstance().hideDialog()
            error.printStackTrace()
            Logger.e(error.message ?: "")
            // The web view opens the view model's uri, not the uri given to this listener, and
            // only when the view model has a context.
            viewModel.let {
                it.context?.let { ctx ->
                    WebviewActivity.launch(
                        ctx,
                        it.uri!!.toString()
                    )
                }
            }
        }
    }
}
