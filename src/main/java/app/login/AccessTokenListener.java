/*
 * First success step of login: it stores the returned access token on the view model, keeps a
 * loading dialog up, and requests the user profile with that token. UserDataListener handles the
 * profile and LoginErrorListener any failure.
 */
package app.login;

import pl.dormevia.api.Api;
import pl.dormevia.api.model.login.LoginData;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.feature.login.LoginActivity;

public final class AccessTokenListener implements DataSuccessListener<Response<LoginData>> {
    public final LoginViewModel viewModel;

    public AccessTokenListener(LoginViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override public void onSuccess(Response<LoginData> data) {
        LoginActivity activity = ((LoginActivity) viewModel.getActivity());
        activity.hideDialog();
        // The token is reused later by login() and is passed to the terms screen.
        viewModel.accessToken = data
            .getData()
            .getAccessToken();

        LoginActivity activity2 = ((LoginActivity) viewModel.getActivity());
        activity2.showLoadingDialog();

        viewModel.getData(Api
                .endpoints()
                .getUser(viewModel.accessToken),
                new UserDataListener(viewModel), new LoginErrorListener(viewModel));
    }
}
