/*
 * Finishes a successful withdrawal. It hides the dialog held by DialogHelper, logs a withdrawal
 * analytics event and shows a success dialog. The OK button's handler then returns the user to the
 * home screen. viewModel is public so that DialogOkClickListener can reach the context and
 * activity through it.
 */
package app.withdrawal

import com.afollestad.materialdialogs.MaterialDialog
import pl.dormevia.R
import pl.dormevia.DormeviaApplication
import pl.dormevia.api.model.message.MessageData
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.util.AnalyticsManager
import pl.dormevia.core.util.DialogHelper
import pl.dormevia.model.DormeviaAnalyticsEvent
import pl.dormevia.util.HawkManager

class WithdrawalSuccessListener<T : Any> : DataSuccessListener<Response<T>> {
    val viewModel: WithdrawalViewModel

    constructor(viewModel: WithdrawalViewModel) : super() {
        this.viewModel = viewModel
    }

    @Override
    override fun onSuccess(result: Response<T>) {
        val response: Response<MessageData> = result as Response<MessageData>
        DialogHelper.getInstance().hideDialog()
        AnalyticsManager.instance(viewModel.getApplicationContext() as DormeviaApplication)
            .logEvent(HawkManager.INSTANCE, DormeviaAnalyticsEvent.WITHDRAWAL)
        val messageData: MessageData = response.data as MessageData
        val builder: MaterialDialog.Builder = MaterialDialog.Builder(viewModel.getContext())
        builder.title(R.string.success)
        val s: String? = messageData.message
        // The server's message is shown when there is one; otherwise the default withdrawal
        // success text is used.
        builder.content(if (s != null) s else viewModel.getString(R.string.withdraw_success))
        // With cancelling and outside taps both turned off, the user can only leave the dialog
        // through the OK handler.
        builder.cancelable(false)
        builder.canceledOnTouchOutside(false)
        builder.positiveText(R.string.ok)
        builder.onPositive(DialogOkClickListener(this))
        builder.show()
    }
}
