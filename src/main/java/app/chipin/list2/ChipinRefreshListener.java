package app.chipin.list2;

import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.model.BaseItemBinding;
import pl.dormevia.model.ChipinItemBinding;

public final class ChipinRefreshListener implements DataSuccessListener<Response<ChipinData>> {
    public final ChipinListViewModel viewModel;
    public final int position;
    public final BaseItemBinding item;

    public ChipinRefreshListener(ChipinListViewModel viewModel, int position, BaseItemBinding item) {
        this.viewModel = viewModel;
        this.position = position;
        this.item = item;
    }

    /**
     * Puts a binding built from the refreshed data at the current position of the binding that was
     * passed in, if it is still in the list. It then clears the refreshing flag on that binding.
     */
    @Override public void onSuccess(Response<ChipinData> data) {
        int index = viewModel.items.indexOf(item);
        if (index >= 0) {
            viewModel.items.remove(index);
            viewModel.items.add(index, new ChipinItemBinding(data.getData(), viewModel));
        }
        ((ChipinItemBinding) item).isRefreshing.set(false);
    }
}
