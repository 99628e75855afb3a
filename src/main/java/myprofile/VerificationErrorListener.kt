/*
 * Treats a failed verification-status request as unverified (type 0), then finishes loading as the
 * success path does, ending initialState if the profile has loaded.
 */
package myprofile

import pl.dormevia.core.data.model.DataErrorListener

class VerificationErrorListener(val viewModel: MyProfileViewModel) : DataErrorListener {
    override fun onError(error: Throwable) {
        viewModel.verificationType.set(0)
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
