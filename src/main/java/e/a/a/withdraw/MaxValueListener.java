/*
 * Success handler for the silent max-withdrawal request made on attach; it stores the returned
 * limit in maxAmount.
 */
package e.a.a.withdraw;

import pl.dormevia.api.model.withdrawal.ValueData;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;

public final class MaxValueListener implements DataSuccessListener {

    public final WithdrawViewModel viewModel;

    public MaxValueListener(WithdrawViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object object) {
        WithdrawViewModel viewModel = this.viewModel;
        Response<ValueData> response = (Response<ValueData>) object;

        // A missing value leaves maxAmount unchanged, initially 0.0, which turns off the limit
        // checks.
        if (response.getData() != null && response.getData().getValue() != null) {
            viewModel.maxAmount.set(response.getData().getValue());
        }
    }
}
