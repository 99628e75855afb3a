/*
 * Rebuilds the withdrawal history list from a response. It clears the items and adds one row for
 * each withdrawal. It sets hasCommission when any withdrawal has a positive commission and
 * hasOldWithdrawal when any is over 90 days old. If the filter is off and no old withdrawal was
 * found, it adds a row with null data at the end.
 */
package app.withdrawhistory;

import org.joda.time.DateTime;
import org.joda.time.Days;

import pl.dormevia.api.model.withdrawal.WithdrawalData;
import pl.dormevia.api.model.withdrawal.WithdrawalList;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.model.WithdrawHistoryItemBinding;

public final class WithdrawHistorySuccessListener implements DataSuccessListener {
    public final WithdrawHistoryViewModel viewModel;

    public WithdrawHistorySuccessListener(WithdrawHistoryViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object body) {
        WithdrawHistoryViewModel viewModel = this.viewModel;
        Response<WithdrawalList> response = (Response<WithdrawalList>) body;
        viewModel.loading.set(false);
        // Clearing first means each load replaces the rows; the two flags are only ever set to
        // true here, so a true left from an earlier load stays.
        viewModel.items.clear();
        for (WithdrawalData withdrawalData : response.getData().getWithdrawals()) {
            WithdrawHistoryItemBinding binding = new WithdrawHistoryItemBinding(withdrawalData, viewModel);
            viewModel.items.add(binding);
            if (binding.getWithdrawalData().getCommision() > 0 && !viewModel.hasCommission.get()) {
                viewModel.hasCommission.set(true);
            }
            // more than 90 whole days between the withdrawal date and now
            if (Days.daysBetween(binding.getWithdrawalData().getDate(), new DateTime()).getDays() > 90) {
                viewModel.hasOldWithdrawal.set(true);
            }
        }
        // For example, with the filter off and the oldest withdrawal 30 days back, the trailing
        // null-data row is added; a withdrawal 120 days back prevents it.
        if (!viewModel.filterEnabled.get() && !viewModel.hasOldWithdrawal.get()) {
            viewModel.items.add(new WithdrawHistoryItemBinding(null, viewModel));
        }
    }
}
