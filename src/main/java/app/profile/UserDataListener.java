/*
 * Success callback that puts the data of a user Response into UserProfileViewModel.userData, so
 * bound views update.
 */
package app.profile;

import androidx.databinding.ObservableField;

import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;

/**
 * Listener ustawiający dane użytkownika z odpowiedzi przekazanej do onSuccess
 */
public final class UserDataListener implements DataSuccessListener {
    public final UserProfileViewModel viewModel;

    public UserDataListener(UserProfileViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object obj) {
        UserProfileViewModel userProfileViewModel = this.viewModel;
        // Any result that is not a Response throws ClassCastException here.
        Response response = (Response) obj;
        ((ObservableField) userProfileViewModel.userData).set(response.getData());
    }
}
