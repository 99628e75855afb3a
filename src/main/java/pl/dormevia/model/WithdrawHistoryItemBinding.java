/*
 * Row binding for one withdrawal in the history list. It holds the withdrawal data and the history
 * view model, so the row's layout can reach both.
 */
package pl.dormevia.model;

import app.withdrawhistory.WithdrawHistoryViewModel;

import pl.dormevia.api.model.withdrawal.WithdrawalData;

public class WithdrawHistoryItemBinding extends BaseItemBinding {

  public WithdrawalData withdrawalData;
  public WithdrawHistoryViewModel viewModel;

  public WithdrawHistoryItemBinding(WithdrawalData withdrawalData, WithdrawHistoryViewModel
      viewModel) {
    super();
    this.withdrawalData = withdrawalData;
    this.viewModel = viewModel;
  }

  public WithdrawalData getWithdrawalData() {
    return withdrawalData;
  }
}
