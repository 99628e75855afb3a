/*
 * Custom HTTP error hook for the payments paging request; it reports only status 404 as handled.
 */
package app.paymentlist;

import java.util.Objects;

import pl.dormevia.core.util.CustomHttpErrorHandler;

import retrofit2.HttpException;

public final class NotFoundErrorHandler implements CustomHttpErrorHandler {

    public final PaymentListViewModel viewModel;

    // Only a 404 (no more payments) is handled here; other errors reach ApiErrorHandler.
    @Override
    public final boolean handleError(HttpException httpException) {
        PaymentListViewModel paymentListViewModel = this.viewModel;
        Objects.requireNonNull(paymentListViewModel);
        if (httpException.code() != 404) {
            paymentListViewModel.items.isEmpty();
        }
        // The result depends only on the status code: 404 gives true, while 403 or 500 gives
        // false.
        return httpException.code() == 404;
    }

    public NotFoundErrorHandler(PaymentListViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
