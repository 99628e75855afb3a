package phone

import androidx.databinding.ObservableField
import app.base.BaseViewModel
import io.reactivex.Single
import pl.dormevia.api.Api
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.data.model.user.UserData
import pl.dormevia.util.TokenManager

class AddPhoneViewModel : BaseViewModel() {

    /**
     * Starts as an empty string, so get() is non-null before any input.
     */
    var phoneNumber = ObservableField("")

    /**
     * Number and auth header are read when this is called, not when the Single runs.
     */
    fun patchPhoneNumber() : Single<Response<UserData>> {
        return Api.endpoints().patchUserPhone(TokenManager.INSTANCE.getAuthHeader(), phoneNumber.get())
    }

}
