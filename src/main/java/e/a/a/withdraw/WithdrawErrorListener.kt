package e.a.a.withdraw

import com.afollestad.materialdialogs.MaterialDialog
import pl.dormevia.R
import pl.dormevia.api.model.message.MessageData
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.util.DialogHelper

class WithdrawErrorListener<T>(val viewModel: WithdrawalViewModel) : DataSuccessListener<Response<MessageData>> {
    override fun onSuccess(response: Response<MessageData>?) {
        DialogHelper.getInstance().hideDialog()
        val data = response?.data as MessageData
        val builder = MaterialDialog.Builder(viewModel.context)
        builder.k(R.string.success)
        builder.b(data.message ?: viewModel.getString(R.string.withdraw_success))
        builder.A = false
        builder.B = false
        builder.j(R.string.ok)
        // The single OK button leads home and finishes the activity.
        builder.v = ErrorDialogClickListener(this)
        MaterialDialog(builder).show()
    }

}
