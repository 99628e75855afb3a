/*
 * When fetching a further page of a category fails, removes the entry at that category's footer
 * index from the home list.
 */
package app.home.chipin;

import pl.dormevia.core.data.model.DataErrorListener;
import pl.dormevia.feature.home.HomeFragmentViewModel;

public final class ChipinPageErrorListener implements DataErrorListener {
    public final HomeFragmentViewModel viewModel;
    public final String category;

    public ChipinPageErrorListener(HomeFragmentViewModel viewModel, String category) {
        this.viewModel = viewModel;
        this.category = category;
    }

    @Override
    public void onError(Throwable error) {
        HomeFragmentViewModel viewModel = this.viewModel;
        String category = this.category;
        // Removal runs only on a non-empty list, and the index comes from indexOfFooter for this
        // listener's category.
        if (viewModel.items.size() > 0)
            viewModel.items.remove(viewModel.indexOfFooter(category));
    }
}
