/*
 * Handles a failed profile request during login. It hides the dialog if an activity is attached,
 * clears the stored token, user id, email and name, and resets the blocked flag before reporting
 * the error through ApiErrorHandler.
 */
package app.login;

import com.orhanobut.hawk.Hawk;

import pl.dormevia.core.data.model.DataErrorListener;
import pl.dormevia.core.util.ApiErrorHandler;
import pl.dormevia.feature.login.LoginActivity;

public final class LoginErrorListener implements DataErrorListener {
    public final LoginViewModel viewModel;

    public LoginErrorListener(LoginViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override public void onError(Throwable error) {
        if (viewModel.getActivity() != null) {
            LoginActivity activity = (LoginActivity) viewModel.getActivity();
            activity.hideDialog();
        }

        Hawk.put("TOKEN", null);
        Hawk.put("USER_ID", null);
        Hawk.put("EMAIL_ID", null);
        Hawk.put("FULLNAME", null);
        Hawk.put("IS_BLOCKED_KEY", false);
        ApiErrorHandler.handleError(viewModel.getContext(), error);
    }
}
