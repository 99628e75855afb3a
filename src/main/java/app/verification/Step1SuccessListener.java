/*
 * Builds the first verification step from the response data. It sets the toolbar title to the
 * first-step text and appends one person page and one company page, both built from the same data
 * object.
 */
package app.verification;

import app.databinding.ActivityVerificationBinding;

import java.util.Objects;

import pl.dormevia.R;
import pl.dormevia.api.model.verification.VerificationData;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.feature.verification.VerificationActivity;
import pl.dormevia.model.verification.VerificationCompanyStep1Binding;
import pl.dormevia.model.verification.VerificationPersonStep1Binding;

public final class Step1SuccessListener implements DataSuccessListener {

    public final VerificationFragment fragment;

    public Step1SuccessListener(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // pl.dormevia.core.data.model.DataSuccessListener
    public final void onSuccess(Object obj) {
        VerificationFragment fragment = this.fragment;
        Response<VerificationData> response = (Response) obj;
        Objects.requireNonNull(fragment);
        // With a null response or null data, neither the title nor the item list changes, so the
        // pager keeps whatever pages it already had.
        if (response != null && response.getData() != null) {
            ((ActivityVerificationBinding) ((VerificationActivity) fragment.getActivity()).getBinding()).toolbarLayout.title.setText(fragment.getString(R.string.verification_first_step));
            // The person page is appended before the company page, so it comes first among the new
            // items.
            fragment.items.add(new VerificationPersonStep1Binding(response.getData()));
            fragment.items.add(new VerificationCompanyStep1Binding(response.getData()));
        }
    }
}
