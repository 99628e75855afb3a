/*
 * Applies the verification status to the profile screen. A non-null status sets the type, the
 * status text and the button labels; a null status leaves them as they were. The listener then
 * marks verification as loaded, ends initialState if the profile has loaded, clears the change
 * flag and re-validates.
 */
package myprofile

import pl.dormevia.R
import pl.dormevia.api.model.verification.VerificationStatusData
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response

class VerificationStatusListener(val viewModel: MyProfileViewModel) : DataSuccessListener<Response<VerificationStatusData>> {
    override fun onSuccess(data: Response<VerificationStatusData>?) {
        data as Response<*>
        (data.data as VerificationStatusData).status?.let {
            viewModel.verificationType.set(it)
            // Example: status 1 gives the partially-verified text and the step-2 label. Any value
            // other than 1 or 2, such as 0, gives not-verified and the step-1 label.
            val (verificationStatusTextRes, verifyButtonText1Res) = when (it) {
                1 -> Pair(R.string.partially_verified, R.string.verify_button_step2)
                2 -> Pair(R.string.fully_verified, R.string.verify_button_step2)
                else -> Pair(R.string.not_verified, R.string.verify_button_step1)
            }
            viewModel.verificationStatusText.set(viewModel.getString(verificationStatusTextRes))
            viewModel.verifyButtonText1.set(viewModel.getString(verifyButtonText1Res))
            viewModel.verifyButtonText2.set(viewModel.getString(R.string.verify_button_step2))
        }
        viewModel.refreshBinding()
        viewModel.verificationLoaded = true
        if (viewModel.userLoaded) {
            viewModel.initialState = false
        }
        viewModel.hasChangeOccurred.set(false)
        viewModel.hasChangeOccurred.set(false)
        viewModel.conductValidation()
    }
}
