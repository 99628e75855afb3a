/*
 * On a response, closes the DialogHelper progress dialog and shows a dialog with the response
 * message, falling back to withdraw_success when the message is null. The button is handled by
 * SuccessDialogClickListener.
 */
package e.a.a.withdraw

import com.afollestad.materialdialogs.MaterialDialog
import pl.dormevia.R
import pl.dormevia.api.model.message.MessageData
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.util.DialogHelper

class WithdrawSuccessListener<T>(val viewModel: WithdrawalViewModel) : DataSuccessListener<Response<MessageData>> {
    override fun onSuccess(response: Response<MessageData>?) {
        DialogHelper.getInstance().hideDialog()
        // Throws when the response or its data is null, so a response carrying data is required.
        val data = response?.data as MessageData
        val builder = MaterialDialog.Builder(viewModel.context)
        builder.title(R.string.success)
        builder.content(data.message ?: viewModel.getString(R.string.withdraw_success))
        // Back presses and outside taps are ignored, so the user leaves only through the button,
        // which leads to the home screen.
        builder.cancelable(false)
        builder.canceledOnTouchOutside(false)
        builder.positiveText(R.string.ok)
        builder.onPositive(SuccessDialogClickListener(this))
        builder.show()
    }

}
