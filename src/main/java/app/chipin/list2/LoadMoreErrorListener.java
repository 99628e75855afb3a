/*
 * Handles a failed page request by removing the load-more footer row and passing the error to
 * ApiErrorHandler together with NotFoundErrorHandler, which matches HTTP 404.
 */
package app.chipin.list2;

import pl.dormevia.core.data.model.DataErrorListener;
import pl.dormevia.core.util.ApiErrorHandler;
import pl.dormevia.model.LoadMoreItemBinding;

public final class LoadMoreErrorListener implements DataErrorListener {
    public final ChipinListViewModel viewModel;

    public LoadMoreErrorListener(ChipinListViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override public void onError(Throwable error) {
        viewModel.items.remove(LoadMoreItemBinding.instance());
        ApiErrorHandler.handleError(viewModel.getContext(), error,
                NotFoundErrorHandler.INSTANCE);
    }
}
