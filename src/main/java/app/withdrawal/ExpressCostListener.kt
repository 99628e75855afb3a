/*
 * Copies the express cost from a successful reply into expressCost. A reply without data leaves
 * the earlier cost unchanged, which is 0.0 at start, and a reply with data must carry a value.
 */
package app.withdrawal

import pl.dormevia.api.model.withdrawal.ValueData
import pl.dormevia.core.data.model.DataSuccessListener
import pl.dormevia.core.data.model.Response

class ExpressCostListener<T : Any> : DataSuccessListener<Response<T>> {
    private val viewModel: WithdrawalViewModel

    constructor(viewModel: WithdrawalViewModel) : super() {
        this.viewModel = viewModel
    }

    @Override
    override fun onSuccess(result: Response<T>) {
        val response: Response<ValueData> = result as Response<ValueData>
        if (response.data != null) {
            val value: Double = (response.data as ValueData).value!!
            viewModel.expressCost.set(value)
        }
    }
}
