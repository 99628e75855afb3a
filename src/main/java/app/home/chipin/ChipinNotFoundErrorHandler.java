/*
 * Custom HTTP error hook for chipin loading: a 404 status returns true, marking it handled, and
 * any other status returns false.
 */
package app.home.chipin;

import pl.dormevia.core.util.CustomHttpErrorHandler;
import pl.dormevia.feature.home.HomeFragmentViewModel;

import retrofit2.HttpException;

public final class ChipinNotFoundErrorHandler implements CustomHttpErrorHandler {
    public final HomeFragmentViewModel viewModel;

    public ChipinNotFoundErrorHandler(HomeFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public boolean handleError(HttpException e) {
        HomeFragmentViewModel viewModel = this.viewModel;

        if (e.code() == 404) {
            viewModel.items.isEmpty();
            return true;
        }

        return false;
    }
}
