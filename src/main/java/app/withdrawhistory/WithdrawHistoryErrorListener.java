/*
 * When a withdrawal history request fails, ends the loading state and passes the error to
 * ApiErrorHandler with NotFoundErrorHandler as the custom hook.
 */
package app.withdrawhistory;

import pl.dormevia.core.data.model.DataErrorListener;
import pl.dormevia.core.util.ApiErrorHandler;

public final class WithdrawHistoryErrorListener implements DataErrorListener {
    public final WithdrawHistoryViewModel viewModel;

    public WithdrawHistoryErrorListener(WithdrawHistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable error) {
        WithdrawHistoryViewModel viewModel = this.viewModel;
        // loading is reset before handling, so it is already false even if the error handler
        // throws.
        viewModel.loading.set(false);
        ApiErrorHandler.handleError(viewModel.getContext(), error, NotFoundErrorHandler.INSTANCE);
    }
}
