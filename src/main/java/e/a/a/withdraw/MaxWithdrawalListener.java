/*
 * First step of a two-request load: on receiving the chipin search response, it requests the
 * max-withdrawal value and hands both responses to ChipinsLoadListener, so the list and the limit
 * are applied together.
 */
package e.a.a.withdraw;

import pl.dormevia.api.Api;
import pl.dormevia.api.model.chipin.ChipinSearchData;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.util.TokenManager;

public final class MaxWithdrawalListener implements DataSuccessListener {
    public final WithdrawViewModel viewModel;

    public MaxWithdrawalListener(WithdrawViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object object) {
        WithdrawViewModel viewModel = this.viewModel;
        Response<ChipinSearchData> response = (Response<ChipinSearchData>) object;

        // The chipin response is carried inside the new listener rather than stored on the view
        // model, and failures of this second request go to MaxWithdrawalErrorListener.
        viewModel.getData(Api.endpoints().getMaxWithdrawal(TokenManager.INSTANCE.getToken()),
                new ChipinsLoadListener(viewModel, response),
                new MaxWithdrawalErrorListener(viewModel)
        );
    }
}
