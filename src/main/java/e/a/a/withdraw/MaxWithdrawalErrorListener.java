/*
 * Error path for the max-withdrawal request that is chained after the chipin load: it stops the
 * loading indicator and passes the error to ApiErrorHandler with MaxWithdrawalNotFoundHandler,
 * which returns true only for HTTP 404.
 */
package e.a.a.withdraw;

import pl.dormevia.core.data.model.DataErrorListener;
import pl.dormevia.core.util.ApiErrorHandler;

public final class MaxWithdrawalErrorListener implements DataErrorListener {

    public final WithdrawViewModel viewModel;

    public MaxWithdrawalErrorListener(WithdrawViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(Throwable error) {
        this.viewModel.loading.set(false);
        ApiErrorHandler.handleError(this.viewModel.getContext(), error, MaxWithdrawalNotFoundHandler.INSTANCE);
    }
}
