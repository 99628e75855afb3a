/*
 * On success, hands a newly built phone patch Single and the entered number to
 * AdditionalAuthorizationManager, then finishes the add-phone activity as successful.
 */
package phone

import io.reactivex.Single
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response
import pl.dormevia.core.util.network.AdditionalAuthorizationManager
import pl.dormevia.feature.addphonenumber.AddPhoneNumberActivity

class PhoneChangeSuccessListener<T>(
        private val viewModel: AddPhoneViewModel
) : DataSuccessListener<Response<*>> {
    override fun onSuccess(data: Response<*>?) {
        // The unchecked cast only widens the static response type to the one the manager field
        // holds.
        @Suppress("UNCHECKED_CAST")
        AdditionalAuthorizationManager.phoneChangeApiRequest = (viewModel.patchPhoneNumber() as Single<Response<Any>>)
        AdditionalAuthorizationManager.phoneNumber = (viewModel.phoneNumber.get())
        (viewModel.activity as AddPhoneNumberActivity).finishActivitySuccess(null)
    }
}
