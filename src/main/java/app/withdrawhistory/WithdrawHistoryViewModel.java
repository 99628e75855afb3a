/*
 * Backs the withdrawal history screen. On the first attach it sets the title and requests the
 * history, and the success and error listeners then fill items and set the flags. itemBinding maps
 * WithdrawHistoryItemBinding rows to their binder, and filterEnabled decides the filter argument
 * of the request.
 */
package app.withdrawhistory;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import app.base.BaseViewModel;

import androidx.databinding.ObservableList;

import me.tatarka.bindingcollectionadapter2.itembindings.OnItemBindClass;

import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.model.BaseItemBinding;
import pl.dormevia.model.WithdrawHistoryItemBinding;
import pl.dormevia.util.TokenManager;

public class WithdrawHistoryViewModel extends BaseViewModel {
    public final ObservableList<BaseItemBinding> items = new ObservableArrayList<>();
    /**
     * Only WithdrawHistoryItemBinding is mapped, so an item of any other BaseItemBinding class
     * added to items has no layout.
     */
    public final OnItemBindClass<BaseItemBinding> itemBinding = new OnItemBindClass<BaseItemBinding>()
            .map(WithdrawHistoryItemBinding.class, WithdrawHistoryItemBinder.INSTANCE);

    public final ObservableBoolean filterEnabled = new ObservableBoolean(false);
    public final ObservableBoolean hasOldWithdrawal = new ObservableBoolean(false);
    public final ObservableBoolean hasCommission = new ObservableBoolean(false);

    @Override
    public void onViewModelCreated() {
        super.onViewModelCreated();
    }

    @Override
    public void onViewAttached(boolean firstAttach) {
        super.onViewAttached(firstAttach);

        // Loading only on the first attach keeps later attaches from requesting the list again.
        if (firstAttach) {
            setTitleMiddle(getString(R.string.withdraw_history_title));
            loadWithdrawals();
        }
    }

    /**
     * Call this again after changing filterEnabled to reload. The filter is sent as true when
     * enabled and as null, not false, when disabled.
     */
    public final void loadWithdrawals() {
        getData(
                Api.endpoints().getWithdrawalHistory(
                        TokenManager.INSTANCE.getAuthHeader(),
                        filterEnabled.get()
                                ? true
                                : null
                ),
                new WithdrawHistorySuccessListener(this),
                new WithdrawHistoryErrorListener(this)
        );
    }
}
