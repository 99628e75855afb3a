/*
 * Error path for a data load: it stops the loading indicator and hands the error to
 * ApiErrorHandler together with NotFoundErrorHandler, whose check returns true only for HTTP 404.
 */
package e.a.a.withdraw;

import pl.dormevia.core.data.model.DataErrorListener;
import pl.dormevia.core.util.ApiErrorHandler;

public final class LoadErrorListener implements DataErrorListener {

    public final WithdrawViewModel viewModel;

    public LoadErrorListener(WithdrawViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onError(Throwable error) {
        this.viewModel.loading.set(false);
        ApiErrorHandler.handleError(this.viewModel.getContext(), error, NotFoundErrorHandler.INSTANCE);
    }
}
