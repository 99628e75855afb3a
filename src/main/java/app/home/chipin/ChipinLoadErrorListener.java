/*
 * When a chipin load fails, removes the load-more row from the home list and passes the error to
 * ApiErrorHandler, with ChipinNotFoundErrorHandler as the custom HTTP handler.
 */
package app.home.chipin;

import pl.dormevia.core.data.model.DataErrorListener;
import pl.dormevia.core.util.ApiErrorHandler;
import pl.dormevia.feature.home.HomeFragmentViewModel;
import pl.dormevia.model.LoadMoreItemBinding;

public final class ChipinLoadErrorListener implements DataErrorListener {
    public final HomeFragmentViewModel viewModel;

    public ChipinLoadErrorListener(HomeFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(Throwable error) {
        HomeFragmentViewModel viewModel = this.viewModel;
        // Removal by object changes nothing if no load-more row is present.
        if (viewModel.items.size() > 0)
            viewModel.items.remove(LoadMoreItemBinding.instance());
        ApiErrorHandler.handleError(viewModel.getContext(), error, new ChipinNotFoundErrorHandler(viewModel));
    }
}
