package app.paymentlist;

import java.util.Objects;

import pl.dormevia.core.util.CustomHttpErrorHandler;

import retrofit2.HttpException;

/**
 * Passed to ApiErrorHandler by LoadErrorListener for failed payment pages. The result never
 * depends on the status code.
 */
public final class NotFoundErrorHandler implements CustomHttpErrorHandler {

    public final PaymentListViewModel viewModel;

    // Always reports the HTTP error as handled.
    @Override
    public final boolean handleError(HttpException httpException) {
        PaymentListViewModel paymentListViewModel = this.viewModel;
        Objects.requireNonNull(paymentListViewModel);
        if (httpException.code() != 404) {
            paymentListViewModel.items.isEmpty();
        }
        return true;
    }

    public NotFoundErrorHandler(PaymentListViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
