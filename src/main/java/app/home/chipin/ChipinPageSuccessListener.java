/*
 * Handles a fetched chipin page in two steps. It first builds rows from the response with
 * ChipinItemsCallable through getDataLocal, and ChipinPageLoadSuccessListener inserts them;
 * failures in that step are only printed. It then requests the same category again, ten items at
 * page + 1.
 */
package app.home.chipin;

import io.reactivex.Single;

import pl.dormevia.api.Api;
import pl.dormevia.api.model.chipin.ChipinSearchData;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.feature.home.HomeFragmentViewModel;

public final class ChipinPageSuccessListener implements DataSuccessListener {
    public final String category;
    public final int page;
    public final int anchorPosition;
    public final HomeFragmentViewModel viewModel;

    public ChipinPageSuccessListener(HomeFragmentViewModel viewModel, String category, int page, int anchorPosition) {
        this.viewModel = viewModel;
        this.category = category;
        this.page = page;
        this.anchorPosition = anchorPosition;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object body) {
        HomeFragmentViewModel viewModel = this.viewModel;
        String category = this.category;
        int page = this.page;
        int anchorPosition = this.anchorPosition;
        Response<ChipinSearchData> response = (Response<ChipinSearchData>) body;
        // The argument order differs here: ChipinPageLoadSuccessListener takes page before
        // category, unlike this class's constructor.
        viewModel.getDataLocal(
                Single.fromCallable(new ChipinItemsCallable(viewModel, response)),
                new ChipinPageLoadSuccessListener(viewModel, page, category, anchorPosition),
                Throwable::printStackTrace
        );

        // The result of this request is discarded on success; only a failure changes the list,
        // through ChipinPageErrorListener.
        viewModel.getData(
                Api.endpoints()
                        .getChipinsByCategory(
                                category,
                                10,
                                page + 1,
                                Api.appId()
                        ),
                IgnoreResponseSuccessListener.INSTANCE,
                new ChipinPageErrorListener(viewModel, category)
        );
    }
}
