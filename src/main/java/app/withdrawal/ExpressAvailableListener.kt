/*
 * Copies the success flag of a successful reply into expressSupported. The reply's data is cast
 * without a null check, so every reply handled here must carry data.
 */
package app.withdrawal

import pl.dormevia.api.model.success.SuccessData
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response

class ExpressAvailableListener<T : Any> : DataSuccessListener<Response<T>> {
    private val viewModel: WithdrawalViewModel

    constructor(viewModel: WithdrawalViewModel) : super() {
        this.viewModel = viewModel
    }

    @Override
    override fun onSuccess(result: Response<T>) {
        val response: Response<SuccessData> = result as Response<SuccessData>
        viewModel.expressSupported.set((response.data as SuccessData).isSuccess())
    }
}
