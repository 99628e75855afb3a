/*
 * Handles a failed message request by closing the progress dialog and showing the error's own
 * message on MessageActivity.
 */
package message

import pl.dormevia.core.data.model.DataErrorListener
import pl.dormevia.feature.message.MessageActivity

class MessageErrorListener(val viewModel: MessageViewModel) : DataErrorListener {
    override
    fun onError(error: Throwable) {
        (viewModel.activity as MessageActivity).hideDialog()
        (viewModel.activity as MessageActivity).showErrorMessage(error.message, null)
    }
}
