package message

import pl.dormevia.R
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.feature.message.MessageActivity

/**
 * On a successful send, dismisses the progress dialog and shows a confirmation. The response is
 * cast but not read.
 */
class MessageSentListener(val viewModel: MessageViewModel) : DataSuccessListener<Any> {
    override fun onSuccess(data: Any?) {
        data as Response<*>
        (viewModel.activity as MessageActivity).hideDialog()
        (viewModel.activity as MessageActivity).showSuccessMessage(viewModel.getString(R.string.message_sent), null)
    }
}
