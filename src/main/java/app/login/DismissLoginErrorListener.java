/*
 * Handles a failed FCM id upload at the end of login by hiding the dialog and still closing the
 * screen with RESULT_OK, since login() has already stored the token.
 */
package app.login;

import android.app.Activity;

import pl.dormevia.core.data.model.DataErrorListener;
import pl.dormevia.feature.login.LoginActivity;

public final class DismissLoginErrorListener implements DataErrorListener {
    public final LoginViewModel viewModel;

    public DismissLoginErrorListener(LoginViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override public void onError(Throwable error) {
        if (viewModel.getActivity() != null) {
            LoginActivity activity = (LoginActivity) viewModel.getActivity();
            activity.hideDialog();
        }

        viewModel.getActivity().setResult(Activity.RESULT_OK);
        viewModel.getActivity().finish();
    }
}
