/*
 * Holds the state of the withdrawal screen: the chipin item list, the requested amount per chipin,
 * the running total and the withdrawal limit. onViewAttached registers ItemAmountCallback on
 * maxReached and MaxAmountExceededCallback on total, and starts a silent fetch of the limit.
 * updateAmount keeps total, amountsByUid, exceedingCount and maxReached in step, and its changes
 * to total and maxReached trigger those callbacks.
 */
package e.a.a.withdraw;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import app.base.BaseViewModel;
import app.base.callback.CallbackMarker;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Locale;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

import pl.dormevia.R;
import pl.dormevia.api.Api;
import pl.dormevia.core.util.DialogHelper;
import pl.dormevia.feature.withdraw.history.WithdrawHistoryActivity;
import pl.dormevia.model.WithdrawItemBinding;
import pl.dormevia.model.withdrawal.WithdrawalError;
import pl.dormevia.util.TokenManager;

public class WithdrawViewModel extends BaseViewModel implements CallbackMarker {
    /**
     * The sum of the requested amounts, which updateAmount changes by the difference between each
     * new and old value.
     */
    public final ObservableField<BigDecimal> total = new ObservableField<>(new BigDecimal(0));

    public final ObservableField<String> totalText = new ObservableField<>("0.00");

    public final ObservableDouble maxAmount = new ObservableDouble(0.0);

    /**
     * The number of items whose requested amount is above maxAmount, updated only on crossings
     * while a limit is known.
     */
    public final ObservableInt exceedingCount = new ObservableInt(0);

    /**
     * A re-entry guard that ItemAmountCallback sets while it rewrites item amounts.
     */
    public boolean updatingAmounts;

    /**
     * The sum of all balances, null until the chipins load.
     */
    public BigDecimal totalAmount;

    public final androidx.databinding.ObservableList<WithdrawItemBinding> items = new ObservableArrayList<>();

    public final ObservableField<String> errorMessage = new ObservableField<>("");

    // 36 is the data-binding variable id bound to each item
    public final ItemBinding<WithdrawItemBinding> itemBinding =
            ItemBinding.of(36, R.layout.item_withdraw);

    public final ObservableBoolean maxReached = new ObservableBoolean(false);

    /**
     * The requested amount per chipin id, seeded with zero on load and sent to the withdrawal
     * form.
     */
    public final HashMap<java.lang.String, java.math.BigDecimal> amountsByUid = new HashMap<>();

    /**
     * Filled by ChipinsLoadListener with one entry per chipin whose withdrawal is refused.
     */
    public final HashMap<String, WithdrawalError> errorsByUid = new HashMap<>();

    /**
     * The message that the max-amount warning replaced, kept until the total drops back.
     */
    public String savedErrorMessage = null;

    /**
     * True while that warning is on screen.
     */
    public Boolean errorShown = false;

    @Override
    public void onViewModelCreated() {
        super.onViewModelCreated();
    }

    @Override
    public void onViewAttached(boolean enabled) {
        super.onViewAttached(enabled);

        if (enabled) {
            // A stored blocked flag only shows a dialog; the rest of the setup still runs.
            if (com.orhanobut.hawk.Hawk.get("IS_BLOCKED_KEY", Boolean.FALSE).booleanValue()) {
                DialogHelper.getInstance().showErrorDialog(getContext(), R.string.error_user_blocked);
            }

            this.maxReached.addOnPropertyChangedCallback(new ItemAmountCallback(this));

            // Failures of this request are ignored, which leaves maxAmount at 0.0 and the limit
            // unchecked.
            this.getDataSilent(Api.endpoints().getMaxWithdrawal(TokenManager.INSTANCE.getToken()),
                    new MaxValueListener(this),
                    IgnoreErrorListener.INSTANCE
            );

            this.total.addOnPropertyChangedCallback(new MaxAmountExceededCallback(this));
        }
    }

    @Override
    public boolean onMenuItemSelected(int itemId) {
        if (itemId == R.id.action_history) {
            Context activity = getActivity();
            activity.startActivity(new Intent(activity, WithdrawHistoryActivity.class));
        }
        // Every item id is reported as handled, not only the history action.
        return true;
    }

    public void updateAmount(String uid, BigDecimal amount) {
        // Ids not seeded by ChipinsLoadListener are ignored.
        if (!amountsByUid.containsKey(uid)) {
            return;
        }

        BigDecimal oldValue = amountsByUid.get(uid);

        if (maxAmount.get() > 0) {

            // Only crossings change the count: with a limit of 100, going from 50 to 150 adds one,
            // and going from 150 to 200 changes nothing.
            if (amount.doubleValue() > maxAmount.get() && oldValue.doubleValue() <= maxAmount.get()) {
                exceedingCount.set(exceedingCount.get() + 1);

            } else if (amount.doubleValue() <= maxAmount.get() && oldValue.doubleValue() > maxAmount.get()) {
                exceedingCount.set(exceedingCount.get() - 1);
            }
        }

        // Adds the difference: a total of 30.00 with an old value of 10.00 and a new value of
        // 25.00 gives 45.00.
        total.set(total.get().add(amount).subtract(oldValue));
        amountsByUid.put(uid, amount);
        // BigDecimal.equals also compares scale, so 10.5 does not match 10.50. Before loading,
        // totalAmount is null and the result is false.
        maxReached.set(total.get().equals(totalAmount));

        // The label uses the same two-decimal, locale-dependent format as the one
        // ChipinsLoadListener sets.
        totalText.set(String.format(Locale.getDefault(), "%.2f", total.get()));
    }
}
