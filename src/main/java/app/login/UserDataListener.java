/*
 * Handles the fetched user profile during login. It saves the profile through HawkManager, then
 * either sends the user to the terms screen or completes login at once. A null response or null
 * data only hides the dialog, and the flow stops there.
 */
package app.login;

import android.content.Intent;

import cz.garberix.jakub.viewmodelbinding.ViewInterface;
import cz.garberix.jakub.viewmodelbinding.ViewModel;

import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.core.data.model.user.UserData;
import pl.dormevia.feature.login.LoginActivity;
import pl.dormevia.feature.terms.TermsActivity;
import pl.dormevia.util.HawkManager;

public final class UserDataListener implements DataSuccessListener<Response<UserData>> {
    public final LoginViewModel viewModel;

    public UserDataListener(LoginViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override public void onSuccess(Response<UserData> data) {
        LoginActivity activity = ((LoginActivity) viewModel.getActivity());
        activity.hideDialog();

        if (data != null && data.getData() != null) {
            HawkManager.INSTANCE.saveUserData(data.getData());

            // With termsUpdate set, login is deferred: LoginViewModel.onActivityResult calls login
            // on RESULT_OK and clears the session otherwise.
            if (data.getData().getTermsUpdate()) {
                // Updated terms must be accepted before logging in; the result comes back with request code 1999
                ViewInterface<?, ? extends ViewModel> view = viewModel.getView();
                Intent intent = new Intent(view.getContext(), TermsActivity.class);
                // The terms screen gets the token and the terms text as extras whose keys are
                // prefixed with its class name.
                intent.putExtra("TermsActivity:ACCESS_TOKEN_EXTRA", viewModel.accessToken);
                intent.putExtra("TermsActivity:TERMS_TEXT_EXTRA",
                        data
                                .getData()
                                .getTermsText());
                view.startActivityForResult(intent, 1999);
            }
            else {
                viewModel.login();
            }
        }
    }
}
