/*
 * Handles a successful account confirmation. It hides the shared progress dialog and ends any
 * stored session, then restarts the home screen with the message from the response.
 */
package app.home.chipin

import pl.dormevia.api.model.confirmaccount.ConfirmAccountResponse
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.util.DialogHelper
import pl.dormevia.feature.home.HomeActivity
import pl.dormevia.util.TokenManager

class ConfirmAccountSuccessListener (private val viewModel: RatingViewModel): DataSuccessListener<Response<ConfirmAccountResponse>> {

    override fun onSuccess(data: Response<ConfirmAccountResponse>) {
        val response = data
        DialogHelper.getInstance().hideDialog()

        // The session is cleared only when a token exists, so home always starts without a
        // logged-in session.
        if (TokenManager.INSTANCE.getToken() != null)
            TokenManager.INSTANCE.clearSession()
        HomeActivity.startHome(viewModel.context, true, true, (response.data as ConfirmAccountResponse).msg)

    }
}
