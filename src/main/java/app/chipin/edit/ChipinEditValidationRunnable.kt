/*
 * Delayed step run after the chipin loads: clears isActive and the change flag, then validates the
 * form.
 */
package app.chipin.edit

class ChipinEditValidationRunnable(private val target: ChipinEditDataLoadListener) : Runnable {

    override fun run() {
        target.viewModel.isActive = false
        target.viewModel.hasChangeOccurred.set(false)
        target.viewModel.conductValidation()
    }
}
