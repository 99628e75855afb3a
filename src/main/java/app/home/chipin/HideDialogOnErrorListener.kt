/*
 * Handles a failed request after a 100 ms delay: the home activity hides its dialog, then the
 * error is passed to the shared API error handler.
 */
package app.home.chipin

import pl.dormevia.core.data.model.DataErrorListener
import pl.dormevia.core.util.ApiErrorHandler
import pl.dormevia.feature.home.HomeActivity

class HideDialogOnErrorListener(private val viewModel: RatingViewModel): DataErrorListener {

    override fun onError(throwable: Throwable) {
        viewModel.postDelayed(Runnable {
            (viewModel.activity as HomeActivity).hideDialog()
            ApiErrorHandler.handleError(viewModel.context, throwable)
        }, 100)
    }
}
