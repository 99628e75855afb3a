/*
 * Reacts to any error by showing an unknown-error dialog, and closes the screen once the user
 * dismisses it.
 */
package app.chipin.edit

import pl.dormevia.R
import pl.dormevia.core.data.model.DataErrorListener
import pl.dormevia.core.util.DialogHelper

class ChipinEditUnknownErrorListener(private val viewModel: ChipinEditViewModel) : DataErrorListener {
    override fun onError(t: Throwable?) {
        DialogHelper.getInstance().showErrorDialog(viewModel.context, R.string.unknown_error, object : DialogHelper.OnDismissListener {
            override fun onDismiss() {
                val activity = viewModel.activity
                // The activity may be gone by the time the dialog is dismissed, so finish only
                // runs when it is non-null.
                activity?.finish()
            }
        })
    }
}
