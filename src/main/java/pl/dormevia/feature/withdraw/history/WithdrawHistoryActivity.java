/*
 * Screen for withdrawal history that hands its layout and view-model class to the base activity
 * and marks itself as a secure screen. setupViewModel is called before super.onCreate, so both are
 * already set when the base onCreate runs. The view-model callback only defers to the base class.
 */
package pl.dormevia.feature.withdraw.history;

import android.os.Bundle;

import app.base.BaseValidatedActivity;
import app.databinding.ActivityWithdrawHistoryBinding;
import app.withdrawhistory.WithdrawHistoryViewModel;

import pl.dormevia.R;

public class WithdrawHistoryActivity extends BaseValidatedActivity<ActivityWithdrawHistoryBinding,
        WithdrawHistoryViewModel> {
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keep this call ahead of super.onCreate so the layout and view-model class are registered
        // before the base setup starts.
        setupViewModel(R.layout.activity_withdraw_history, WithdrawHistoryViewModel.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewModelInitialized(WithdrawHistoryViewModel viewModel) {
        super.onViewModelInitialized(viewModel);
    }

    @Override
    public boolean isSecureScreen() {
        return true;
    }
}
