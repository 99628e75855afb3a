/*
 * On a button press, passes a delay of 100 to the owning view model's postDelayed, then opens home
 * and finishes the activity. The view model is reached through WithdrawSuccessListener.
 */
package e.a.a.withdraw

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import pl.dormevia.feature.home.HomeActivity

class SuccessDialogClickListener(val viewModel: WithdrawSuccessListener<*>) : MaterialDialog.SingleButtonCallback {
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        viewModel.viewModel.postDelayed({
            HomeActivity.startHome(viewModel.viewModel.context, true)
            viewModel.viewModel.activity.finish()
        }, 100)
    }
}
