/*
 * Replaces a refreshed chipin in the home list at a fixed position, then clears the refreshing
 * flag on the row object it was given.
 */
package app.home.chipin;

import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.feature.home.HomeFragmentViewModel;
import pl.dormevia.model.BaseItemBinding;
import pl.dormevia.model.ChipinItemBinding;

public final class ChipinRefreshSuccessListener implements DataSuccessListener {
    public final HomeFragmentViewModel viewModel;
    public final int position;
    public final BaseItemBinding item;

    public ChipinRefreshSuccessListener(HomeFragmentViewModel viewModel, int position, BaseItemBinding item) {
        this.viewModel = viewModel;
        this.position = position;
        this.item = item;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object body) {
        HomeFragmentViewModel viewModel = this.viewModel;
        int position = this.position;
        BaseItemBinding item = this.item;
        Response<ChipinData> response = (Response<ChipinData>) body;
        // Removing and then adding at the same index keeps the list length and order. The position
        // must still point at the old row, because nothing here checks that it does.
        viewModel.items.remove(position);
        viewModel.items.add(position, new ChipinItemBinding(response.getData(), viewModel));
        ((ChipinItemBinding) item).isRefreshing.set(false);
    }
}
