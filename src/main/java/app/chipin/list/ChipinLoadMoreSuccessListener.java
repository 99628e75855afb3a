/*
 * Finishes a successful page load: it removes the load-more placeholder and appends one
 * ChipinItemBinding per returned chipin. Rows are added in the order the server sent them.
 */
package app.chipin.list;

import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.api.model.chipin.ChipinSearchData;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.model.ChipinItemBinding;
import pl.dormevia.model.LoadMoreItemBinding;

final class ChipinLoadMoreSuccessListener implements DataSuccessListener<Response<ChipinSearchData>> {

    private final ChipinListViewModel viewModel;

    ChipinLoadMoreSuccessListener(final ChipinListViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(final Response<ChipinSearchData> response) {

        final ChipinListViewModel viewModel = this.viewModel;

        // Removes the shared placeholder instance by equality; if it is already gone, the list is
        // unchanged.
        viewModel.items.remove(LoadMoreItemBinding.instance());

        // Rows are appended after existing ones, so earlier pages stay in place.
        for (final ChipinData chipinData : response.getData().getChipins()) {
            viewModel.items.add(
                    new ChipinItemBinding(
                            chipinData,
                            viewModel
                    )
            );
        }
    }
}
