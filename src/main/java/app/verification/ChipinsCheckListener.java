/*
 * Handles the chip-in search result by recording in hasChipin whether any chip-in exists. Only
 * when one does, it requests the verification status, and that status listener then loads the step
 * data. If the response, its data or its chip-in list is null, the flag is left untouched and no
 * request is made.
 */
package app.verification;

import java.util.Objects;

import pl.dormevia.api.Api;
import pl.dormevia.api.model.chipin.ChipinSearchData;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.util.TokenManager;

public final class ChipinsCheckListener implements DataSuccessListener<Response<ChipinSearchData>> {

    public final VerificationFragment fragment;

    public ChipinsCheckListener(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // pl.dormevia.core.data.model.DataSuccessListener
    public final void onSuccess(Response<ChipinSearchData> obj) {
        VerificationFragment fragment = this.fragment;
        Response<ChipinSearchData> response = (Response) obj;
        Objects.requireNonNull(fragment);
        if (response != null && response.getData() != null && response.getData().getChipins() != null) {
            boolean isEmpty = response.getData().getChipins().isEmpty();
            // hasChipin is true only for a non-empty list; for example, two chip-ins set it to
            // true and start the status request, while an empty list sets it to false.
            fragment.hasChipin.set(!isEmpty);
            if (!isEmpty) {
                fragment.getData(Api.endpoints().getVerificationStatus(TokenManager.INSTANCE.getToken()), new VerificationStatusListener(fragment));
            }
        }
    }
}
