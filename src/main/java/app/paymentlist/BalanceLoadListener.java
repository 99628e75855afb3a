/*
 * Applies a successful balance response to the payment list view model. The value in the
 * response's ValueData is written twice: formatted by formatAmount into title, and as the raw
 * number into balanceAmount. reload registers it only for the organizer.
 */
package app.paymentlist;

import pl.dormevia.api.model.withdrawal.ValueData;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;

public final class BalanceLoadListener implements DataSuccessListener {

    public final PaymentListViewModel viewModel;

    @Override
    public final void onSuccess(Object result) {
        PaymentListViewModel paymentListViewModel = this.viewModel;
        Response response = (Response) result;
        paymentListViewModel.title.set(paymentListViewModel.formatAmount(((ValueData) response.getData()).getValue()));
        paymentListViewModel.balanceAmount.set(((ValueData) response.getData()).getValue());
    }

    public BalanceLoadListener(PaymentListViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
