package app.util2

import app.base.BaseValidatedActivity
import app.base.BaseViewModel
import pl.dormevia.base.BaseFragment

/**
 * The default validator of legacy screens; the screens let menu actions through when it is the
 * one in use.
 */
class FormValidator(
    activity: BaseValidatedActivity<*, *>?,
    fragment: BaseFragment<*, *>?,
    viewModel: BaseViewModel,
    val mode: Int = 0
) : ProfileDialogBase(activity, fragment, viewModel)
