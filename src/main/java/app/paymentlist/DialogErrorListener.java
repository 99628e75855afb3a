/*
 * Error callback that closes the activity's dialog, passes the throwable to ApiErrorHandler
 * together with the activity, and then prints the stack trace. The activity must be a
 * PaymentListActivity, or the cast fails.
 */
package app.paymentlist;

import pl.dormevia.core.data.model.DataErrorListener;
import pl.dormevia.core.util.ApiErrorHandler;
import pl.dormevia.feature.paymentlist.PaymentListActivity;

public final class DialogErrorListener implements DataErrorListener {

    public final PaymentListViewModel viewModel;

    @Override
    public final void onError(Throwable throwable) {
        PaymentListViewModel paymentListViewModel = this.viewModel;
        ((PaymentListActivity) paymentListViewModel.getActivity()).hideDialog();
        ApiErrorHandler.handleError(paymentListViewModel.getActivity(), throwable);
        throwable.printStackTrace();
    }

    public DialogErrorListener(PaymentListViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
