/*
 * When the success dialog's positive button is pressed, this posts a task with a delay of 100 that
 * opens the home screen and then finishes the current activity, reaching both through the success
 * listener's view model.
 */
package app.withdrawal

import android.content.Context
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import pl.dormevia.feature.home.HomeActivity

class DialogOkClickListener(private val listener: WithdrawalSuccessListener<*>) :
    MaterialDialog.SingleButtonCallback {
    @Override
    override fun onClick(dialog: MaterialDialog, which: DialogAction) {
        listener.viewModel.postDelayed(
            Runnable {
                val v: Context = listener.viewModel.getContext()
                HomeActivity.startHome(v, true)
                listener.viewModel.getActivity().finish()
            }, 100L
        )
    }
}
