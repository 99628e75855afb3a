/*
 * Displays a user's profile. Once the view model is ready, it stores the profile id from the
 * intent as the view model's label. It then asks the view model to load that profile through the
 * API, with a UserDataListener built on the same view model receiving the result.
 */
package pl.dormevia.feature.profile;

import android.os.Bundle;

import app.base.BaseValidatedActivity;
import app.databinding.ActivityProfileBinding;
import app.profile.UserDataListener;
import app.profile.UserProfileViewModel;

import pl.dormevia.R;
import pl.dormevia.api.Api;

/**
 * Screen with a user profile
 */
public class ProfileActivity extends BaseValidatedActivity<ActivityProfileBinding, UserProfileViewModel> {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setupViewModel(R.layout.activity_profile, UserProfileViewModel.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewModelInitialized(UserProfileViewModel viewModel) {
        super.onViewModelInitialized(viewModel);
        // The activity must be started with extras, because getExtras() is read directly before
        // the id is taken from it.
        String userId = getIntent().getExtras().getString("ProfileActivity:PROFILE_ID_EXTRA");
        viewModel.label = userId;
        viewModel.getData(Api.endpoints().getProfile(viewModel.label, "CLIENT_ID_PLACEHOLDER"), new UserDataListener(viewModel));
    }
}
