/*
 * Opens the PEP statement screen when the PEP choice is clicked. It passes the chosen value as an
 * extra and starts the screen for a result through the fragment's view.
 */
package app.verification;

import android.content.Intent;

import cz.garberix.jakub.viewmodelbinding.ViewInterface;
import cz.garberix.jakub.viewmodelbinding.ViewModel;

import pl.dormevia.feature.pepstatement.PepStatementActivity;
import pl.dormevia.feature.verification.VerificationActivity;

public final class PepClickListener implements VerificationFragment.PepClickCallback {

    public final VerificationFragment fragment;

    public PepClickListener(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // app.verification.VerificationFragment.PepClickCallback
    public final void onPepClick(boolean z) {
        ViewInterface<?, ? extends ViewModel> view = this.fragment.getView();
        int i = VerificationActivity.DEFAULT_VALUE;
        Intent intent = new Intent(view.getContext(), PepStatementActivity.class);
        intent.putExtra("VerificationActivity:VERIFICATION_IS_PEP", z);
        // Separate request codes for the PEP and non-PEP statement
        if (z) {
            // 7743 is used when z is true and 7744 when it is false, so whoever handles the result
            // can tell the two cases apart only by this code.
            view.startActivityForResult(intent, 7743);
        } else {
            view.startActivityForResult(intent, 7744);
        }
    }
}
