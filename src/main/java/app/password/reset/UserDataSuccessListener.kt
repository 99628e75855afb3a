/*
 * Ends the reset flow once the user is fetched. It stores the user through HawkManager, hides the
 * dialog and finishes the activity as a success, reaching the activity through the
 * TokenSuccessListener's view model.
 */
package app.password.reset

import app.base.BaseValidatedActivity
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.data.model.user.UserData
import pl.dormevia.util.HawkManager

class UserDataSuccessListener(private val presenter: TokenSuccessListener) : DataSuccessListener<Response<UserData>> {
    override fun onSuccess(result: Response<UserData>) {
        val userData = (result as Response<*>).data as UserData?
        HawkManager.INSTANCE.saveUserData(userData)
        (presenter.viewModel.activity as BaseValidatedActivity<*, *>).hideDialog()
        (presenter.viewModel.activity as BaseValidatedActivity<*, *>).finishActivitySuccess(null)
    }
}
