/*
 * When the chip-in files have been sent, this closes the activity's progress dialog and shows a
 * success dialog whose dismissal finishes the activity. It also empties the fragment's list of
 * pending files.
 */
package app.verification;

import pl.dormevia.R;
import pl.dormevia.core.data.model.DataOnCompleteListener;
import pl.dormevia.core.util.DialogHelper;
import pl.dormevia.feature.verification.VerificationActivity;

public final class ChipinFilesSentListener implements DataOnCompleteListener {

    public final VerificationFragment fragment;

    public ChipinFilesSentListener(VerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override // pl.dormevia.core.data.model.DataOnCompleteListener
    public final void onComplete() {
        VerificationFragment fragment = this.fragment;
        ((VerificationActivity) fragment.getActivity()).hideDialog();
        DialogHelper.getInstance().showDialog(fragment.getContext(), fragment.getString(R.string.success), fragment.getString(R.string.chipin_files_sent), new FinishOnDismissListener(fragment));
        // The list is cleared right after the dialog is shown, while it is still open; the
        // activity finishes only once the user dismisses it.
        fragment.files.clear();
    }
}
