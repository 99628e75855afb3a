package app.password.reset

import pl.dormevia.api.Api
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.util.TokenManager

class TokenSuccessListener(val viewModel: SetPasswordViewModel) : DataSuccessListener {
    override fun onSuccess(result: Any) {
        result as Response<*>
        // Once the token call succeeds, fetch the current user with the token held by
        // TokenManager.
        viewModel.getData(Api.endpoints().getUser(TokenManager.getToken()),
                UserDataSuccessListener(this),
                UserDataErrorListener(this))
    }
}
