/*
 * Handles the verification-status response by loading the data for the fragment's current step.
 * Step 1 requests the bank-wire data with the step-one handler, and any other step requests the
 * saved account verification with separate success and error handlers. Nothing is requested when
 * the response, its data or its status is null.
 */
package app.verification;

import java.util.Objects;

import pl.dormevia.api.Api;
import pl.dormevia.api.model.verification.VerificationStatusData;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.util.TokenManager;

public final class VerificationStatusListener implements DataSuccessListener {

    public final VerificationFragment fragment;

    public VerificationStatusListener(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // pl.dormevia.core.data.model.DataSuccessListener
    public final void onSuccess(Object obj) {
        VerificationFragment fragment = this.fragment;
        Response<VerificationStatusData> response = (Response) obj;
        Objects.requireNonNull(fragment);
        TokenManager instance = TokenManager.INSTANCE;
        if (response != null && response.getData() != null && response.getData().getStatus() != null) {
            // Only step 1 takes this branch; any other value, such as 0 or 3, loads the step-two
            // data.
            if (fragment.getStep() == 1) {
                fragment.getData(Api.endpoints().getBankwireData(instance.getAuthHeader()), new Step1SuccessListener(fragment));
            } else {
                fragment.getData(Api.endpoints().getAccountVerification(instance.getAuthHeader()), new Step2SuccessListener(fragment), new Step2ErrorListener(fragment));
            }
        }
    }
}
