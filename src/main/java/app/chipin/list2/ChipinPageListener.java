/*
 * Handles one page of chipins. It may drop the load-more row, ignores the page if the list type
 * changed after the request, and appends a row for each chipin that passes the status filter.
 */
package app.chipin.list2;

import java.util.List;
import java.util.Objects;

import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.api.model.chipin.ChipinSearchData;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.model.ChipinItemBinding;
import pl.dormevia.model.LoadMoreItemBinding;

public final class ChipinPageListener implements DataSuccessListener<Response<ChipinSearchData>> {
    public final ChipinListViewModel viewModel;
    public final int requestType;

    public ChipinPageListener(ChipinListViewModel viewModel, int requestType) {
        super();
        this.viewModel = viewModel;
        this.requestType = requestType;
    }

    @Override public void onSuccess(Response<ChipinSearchData> data) {
        // The footer is removed here only while the view model's loading flag is false.
        if (!viewModel.getLoading().get()) {
            viewModel.items.remove(LoadMoreItemBinding.instance());
        }
        // requestType was captured when loadPage ran; without this check, a page for an earlier
        // list type arriving after reload would mix two lists.
        if (requestType == viewModel.listType.get()) {
            List<ChipinData> chipins = data
                    .getData()
                    .getChipins();
            // Throws NullPointerException if the page carries no chipin list. filter.get() 0 keeps
            // everything, 1 keeps only "inprogress", and 2 keeps only "finished", compared in
            // lower case.
            for (ChipinData inData : Objects.requireNonNull(chipins)) {
                // List type 1 is not filtered; otherwise skip items not matching the status filter
                if (viewModel.listType.get() != 1 && (viewModel.filter.get() != 0) &&
                        !(viewModel.filter.get() == 1 &&
                                inData
                                        .getChipsStatus()
                                        .getName()
                                        .toLowerCase()
                                        .equals("inprogress")) &&
                        !(viewModel.filter.get() == 2 &&
                                inData
                                        .getChipsStatus()
                                        .getName()
                                        .toLowerCase()
                                        .equals("finished"))) {
                    // Example: with filter 1, a status name of InProgress lowers to inprogress and
                    // the row is kept; Finished under the same filter reaches this skip.
                    continue;
                }
                viewModel.items.add(new ChipinItemBinding(inData, viewModel));
            }
        }
    }
}
