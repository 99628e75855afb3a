/*
 * Maps every withdrawal history row to the item_withdraw_history layout with no extras;
 * WithdrawHistoryViewModel registers the shared INSTANCE in its item binding.
 */
package app.withdrawhistory;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

import pl.dormevia.R;
import pl.dormevia.model.WithdrawHistoryItemBinding;

public final class WithdrawHistoryItemBinder implements OnItemBind<WithdrawHistoryItemBinding> {
    public static final WithdrawHistoryItemBinder INSTANCE = new WithdrawHistoryItemBinder();

    @Override
    public void onItemBind(ItemBinding itemBinding, int position, WithdrawHistoryItemBinding item) {
        itemBinding.clearExtras().set(36, R.layout.item_withdraw_history);
    }
}
