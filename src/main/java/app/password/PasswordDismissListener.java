/*
 * Closes the change-password screen when its dialog is dismissed, by finishing the view model's
 * activity.
 */
package app.password;

import pl.dormevia.core.util.DialogDepository;

public final class PasswordDismissListener implements DialogDepository.OnDismissListener {
    public final ChangePasswordViewModel viewModel;

    public PasswordDismissListener(ChangePasswordViewModel changePasswordViewModel) {
        this.viewModel = changePasswordViewModel;
    }

    @Override
    public final void onDismiss() {
        this.viewModel.getActivity().finish();
    }
}
