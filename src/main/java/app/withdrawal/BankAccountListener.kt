/*
 * Copies the bank account number and data from a successful verification-status reply into the
 * withdrawal view model. When the reply, its data or its account is null, both fields keep their
 * current values.
 */
package app.withdrawal

import pl.dormevia.api.model.verification.BankAccount
import pl.dormevia.api.model.verification.VerificationStatusData
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response

class BankAccountListener<T : Any> : DataSuccessListener<Response<T>> {
    private val viewModel: WithdrawalViewModel

    constructor(viewModel: WithdrawalViewModel) : super() {
        this.viewModel = viewModel
    }

    @Override
    override fun onSuccess(result: Response<T>) {
        // The cast relies on the view model pairing this listener only with the
        // verification-status request.
        val response: Response<VerificationStatusData>? =
            result as Response<VerificationStatusData>?
        if ((response?.data as VerificationStatusData?) != null && (response!!.data as VerificationStatusData).account != null) {
            val account: BankAccount =
                (response.data as VerificationStatusData).account!!
            viewModel.bankNumber.set(account.bankNumber)
            viewModel.bankData.set(account.data)
        }
    }
}
