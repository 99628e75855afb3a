package app.home.chipin

import pl.dormevia.api.model.confirmaccount.ConfirmAccountResponse
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.util.DialogHelper
import pl.dormevia.feature.home.HomeActivity
import pl.dormevia.util.TokenManager

class ConfirmAccountSuccessListener (private val viewModel: RatingViewModel): DataSuccessListener {

    override fun onSuccess(data: Any) {
        // Throws ClassCastException unless data is a Response holding a ConfirmAccountResponse.
        val response = data as Response
        DialogHelper.getInstance().hideDialog()

        // Any stored token's session is cleared before home restarts with the message.
        if (TokenManager.getToken() != null)
            TokenManager.clearSession()
        HomeActivity.startHome(viewModel.context, true, true, (response.data as ConfirmAccountResponse).msg)

    }
}
