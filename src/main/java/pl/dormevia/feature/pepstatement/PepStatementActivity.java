/*
 * Shows a statement screen bound to a SettingsViewModel and, once the view model is ready, sets
 * its first option from a boolean intent extra.
 */
package pl.dormevia.feature.pepstatement;

import android.content.Intent;
import android.os.Bundle;

import app.base.BaseValidatedActivity;
import app.databinding.ActivityPepStatementBinding;
import app.preferences.SettingsViewModel;

import pl.dormevia.R;

public class PepStatementActivity extends BaseValidatedActivity<ActivityPepStatementBinding, SettingsViewModel> {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setupViewModel(R.layout.activity_pep_statement, SettingsViewModel.class);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewModelInitialized(SettingsViewModel viewModel) {
        super.onViewModelInitialized(viewModel);
        // A missing extra defaults to true, so the option starts enabled unless the caller passes
        // false explicitly.
        boolean isPep = getIntent().getBooleanExtra("VerificationActivity:VERIFICATION_IS_PEP", true);
        viewModel.optionOneEnabled.set(isPep);

    }

    @Override
    public void finishActivitySuccess(Intent data) {
        // result data is never passed on
        super.finishActivitySuccess(null);
    }
}
