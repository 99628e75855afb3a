/*
 * Receives a successful chipin fetch and posts a ChipinDataUpdater carrying the response onto the
 * recycler view of the view model's activity. The screen refresh then runs from that view's
 * message queue instead of inside this callback.
 */
package app.chipin;

import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.feature.chipin.ChipinActivity;
import pl.dormevia.feature.chipin.ChipinViewModel;

public final class ChipinDataSuccessListener implements DataSuccessListener<Response<ChipinData>> {

    private final ChipinViewModel viewModel;

    public ChipinDataSuccessListener(final ChipinViewModel viewModel) {

        this.viewModel = viewModel;
    }

    /**
     * Throws ClassCastException if the view model's activity is not a ChipinActivity, because the
     * recycler view is reached through that activity's binding.
     */
    @Override
    public final void onSuccess(final Response<ChipinData> response) {

        /*
         * Posted to the view so the update
         * runs once the layout is ready
         * */
        ((ChipinActivity) viewModel.getActivity())
                .getBinding()
                .recyclerView
                .post(new ChipinDataUpdater(viewModel, response));
    }
}
