/*
 * Success callback that shows the returns_successful message on the activity, reloads the payment
 * list and then closes the dialog. reload clears the list and requests page 1 again, and the
 * response itself is not read.
 */
package app.paymentlist;

import app.base.BaseValidatedActivity;

import pl.dormevia.R;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.feature.paymentlist.PaymentListActivity;

public final class ReturnSuccessListener implements DataSuccessListener {

    public final PaymentListViewModel viewModel;

    @Override
    public final void onSuccess(Object result) {
        PaymentListViewModel paymentListViewModel = this.viewModel;
        Response response = (Response) result;
        ((BaseValidatedActivity) paymentListViewModel.getActivity()).showSuccessMessage(paymentListViewModel.getString(R.string.returns_successful), null);
        paymentListViewModel.reload();
        ((PaymentListActivity) paymentListViewModel.getActivity()).hideDialog();
    }

    public ReturnSuccessListener(PaymentListViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
