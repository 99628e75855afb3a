/*
 * When loading the saved second-step data fails, this still builds the second step. It sets the
 * toolbar title and adds a person page and a company page without loaded data, then prints the
 * error's stack trace.
 */
package app.verification;

import app.databinding.ActivityVerificationBinding;

import java.util.Arrays;
import java.util.List;

import pl.dormevia.R;
import pl.dormevia.core.data.model.DataErrorListener;
import pl.dormevia.feature.verification.VerificationActivity;
import pl.dormevia.model.verification.VerificationCompanyStep2Binding;
import pl.dormevia.model.verification.VerificationPersonStep2Binding;

public final class Step2ErrorListener implements DataErrorListener {

    public final VerificationFragment fragment;

    public Step2ErrorListener(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // pl.dormevia.core.data.model.DataErrorListener
    public final void onError(Throwable th) {
        VerificationFragment fragment = this.fragment;
        ((ActivityVerificationBinding) ((VerificationActivity) fragment.getActivity()).getBinding()).toolbarLayout.title.setText(fragment.getString(R.string.verification_second_step));
        // Both pages get this same country-of-birth list from resources, along with the fragment's
        // file list and its picture-click handler.
        List asList = Arrays.asList(fragment.getResources().getStringArray(R.array.countries_of_birth));
        // The trailing null takes the place of the loaded data that Step2SuccessListener passes in
        // the same position.
        fragment.items.add(new VerificationPersonStep2Binding(fragment.files, fragment, fragment::onPictureClick, new PepClickListener(fragment), fragment.selectedPosition, asList, null));
        fragment.items.add(new VerificationCompanyStep2Binding(fragment.files, fragment, fragment::onPictureClick, asList, null));
        th.printStackTrace();
    }
}
