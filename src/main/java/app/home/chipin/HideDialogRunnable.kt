/*
 * Runs from HideDialogOnSuccessListener and hides the dialog of the activity that the listener's
 * view model holds.
 */
package app.home.chipin

import pl.dormevia.feature.home.HomeActivity

class HideDialogRunnable(private val listener: HideDialogOnSuccessListener): Runnable {
    override fun run() {
        (listener.viewModel.activity as HomeActivity).hideDialog()
    }
}
