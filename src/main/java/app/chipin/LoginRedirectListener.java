/*
 * Dialog button callback that closes its dialog and opens LoginActivity from the chipin screen's
 * activity. The chipin activity stays on the back stack.
 */
package app.chipin;

import android.content.Intent;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import pl.dormevia.feature.chipin.ChipinViewModel;
import pl.dormevia.feature.login.LoginActivity;

public final class LoginRedirectListener implements MaterialDialog.SingleButtonCallback {

    private final ChipinViewModel viewModel;

    public LoginRedirectListener(final ChipinViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(final MaterialDialog dialog, final DialogAction which) {

        final ChipinViewModel viewModel = this.viewModel;

        // Dismissing before starting the activity means the dialog does not stay attached to the
        // activity being left.
        dialog.dismiss();

        /* Navigate to login screen */
        viewModel.getActivity()
                .startActivity(
                        new Intent(
                                viewModel.getActivity(),
                                LoginActivity.class
                        )
                );
    }
}
