/*
 * Error callback for a payments page request. It removes the load-more row added by loadPayments,
 * then sends the error to ApiErrorHandler with a NotFoundErrorHandler, so a 404 ends paging
 * quietly.
 */
package app.paymentlist;

import pl.dormevia.core.data.model.DataErrorListener;
import pl.dormevia.core.util.ApiErrorHandler;
import pl.dormevia.model.LoadMoreItemBinding;

public final class LoadErrorListener implements DataErrorListener {

    public final PaymentListViewModel viewModel;

    @Override
    public final void onError(Throwable throwable) {
        PaymentListViewModel paymentListViewModel = this.viewModel;
        paymentListViewModel.items.remove(LoadMoreItemBinding.instance());
        ApiErrorHandler.handleError(paymentListViewModel.getContext(), throwable, new NotFoundErrorHandler(paymentListViewModel));
    }

    public LoadErrorListener(PaymentListViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
