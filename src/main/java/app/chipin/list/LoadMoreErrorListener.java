/*
 * Handles a failed page load by removing the load-more placeholder and passing the error on to
 * ApiErrorHandler. A NotFoundErrorHandler is supplied for custom handling of HTTP errors.
 */
package app.chipin.list;

import pl.dormevia.core.data.model.DataErrorListener;
import pl.dormevia.core.util.ApiErrorHandler;
import pl.dormevia.model.LoadMoreItemBinding;

final class LoadMoreErrorListener implements DataErrorListener {

    private final ChipinListViewModel viewModel;

    LoadMoreErrorListener(final ChipinListViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public final void onError(final Throwable throwable) {

        final ChipinListViewModel viewModel = this.viewModel;

        // The placeholder is removed first, so NotFoundErrorHandler sees an empty list when no
        // chipin rows were loaded.
        viewModel.items.remove(LoadMoreItemBinding.instance());

        ApiErrorHandler.handleError(
                viewModel.getContext(),
                throwable,
                new NotFoundErrorHandler(viewModel)
        );
    }
}
