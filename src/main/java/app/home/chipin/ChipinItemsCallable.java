/*
 * Turns one page of chipin search results into list rows, one ChipinItemBinding for each
 * ChipinData, in the order the response lists them.
 */
package app.home.chipin;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.api.model.chipin.ChipinSearchData;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.feature.home.HomeFragmentViewModel;
import pl.dormevia.model.ChipinItemBinding;

public final class ChipinItemsCallable implements Callable<List<ChipinItemBinding>> {
    public final HomeFragmentViewModel viewModel;
    public final Response<ChipinSearchData> response;

    public ChipinItemsCallable(HomeFragmentViewModel viewModel, Response<ChipinSearchData> response) {
        this.viewModel = viewModel;
        this.response = response;
    }

    @Override
    public List<ChipinItemBinding> call() {
        HomeFragmentViewModel viewModel = this.viewModel;
        Response<ChipinSearchData> response = this.response;
        // An empty chipin list gives an empty, non-null result.
        List<ChipinItemBinding> items = new ArrayList<>();

        for (ChipinData chipinData : response.getData().getChipins()) {
            items.add(new ChipinItemBinding(chipinData, viewModel));
        }
        return items;
    }
}
