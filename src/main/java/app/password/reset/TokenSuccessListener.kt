/*
 * After a successful token request, fetches the current user with the stored token. It passes
 * itself to both user listeners so they can reach the view model.
 */
package app.password.reset

import pl.dormevia.api.Api
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.api.model.success.SuccessData
import pl.dormevia.util.TokenManager

class TokenSuccessListener(val viewModel: SetPasswordViewModel) : DataSuccessListener<Response<SuccessData>> {
    override fun onSuccess(result: Response<SuccessData>) {
        result as Response<*>
        // The token is read from TokenManager at the moment this callback runs, not when the
        // listener is created.
        viewModel.getData(Api.endpoints().getUser(TokenManager.INSTANCE.getToken()),
                UserDataSuccessListener(this),
                UserDataErrorListener(this))
    }
}
