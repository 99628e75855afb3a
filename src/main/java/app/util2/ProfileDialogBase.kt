package app.util2

import app.base.BaseValidatedActivity
import app.base.BaseViewModel
import pl.dormevia.base.BaseFragment

/**
 * Validates a legacy screen's form: stores the view model's verdict in isValidationPositive and
 * reports it to the hosting activity, which refreshes its menu and shows any message.
 */
abstract class ProfileDialogBase(
    val activity: BaseValidatedActivity<*, *>?,
    val fragment: BaseFragment<*, *>?,
    val viewModel: BaseViewModel
) {
    open fun validate(showMessage: Boolean) {
        viewModel.isValidationPositive.set(viewModel.isValidationOk())
        onUpdate(showMessage)
    }

    open fun onUpdate(showMessage: Boolean) {
        (activity ?: fragment?.activity as? BaseValidatedActivity<*, *>)?.validationConducted(null)
    }
}
