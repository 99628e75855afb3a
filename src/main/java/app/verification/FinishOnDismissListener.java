/*
 * Finishes the fragment's host activity when a dialog is dismissed; the success dialog for sent
 * chip-in files uses it to close the activity once the user closes the dialog.
 */
package app.verification;

import pl.dormevia.core.util.DialogHelper;

public final class FinishOnDismissListener implements DialogHelper.OnDismissListener {

    public final VerificationFragment fragment;

    public FinishOnDismissListener(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // pl.dormevia.core.util.DialogHelper.OnDismissListener
    public final void onDismiss() {
        this.fragment.getActivity().finish();
    }
}
