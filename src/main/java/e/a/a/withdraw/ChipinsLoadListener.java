/*
 * Handles the second half of a chained load. It receives the max-withdrawal response while holding
 * the chipin search response captured earlier, then fills the withdraw view model with one item
 * per chipin. It stores the withdrawal limit, seeds each listed chipin's requested amount at zero
 * and records per-chipin withdraw restrictions. It also sums the balances into the total that
 * later decides whether the maximum has been reached.
 */
package e.a.a.withdraw;

import android.util.Pair;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

import pl.dormevia.R;
import pl.dormevia.api.model.chipin.ChipinData;
import pl.dormevia.api.model.chipin.ChipinSearchData;
import pl.dormevia.api.model.withdrawal.ValueData;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.model.WithdrawItemBinding;
import pl.dormevia.model.withdrawal.WithdrawalError;

public final class ChipinsLoadListener implements DataSuccessListener {
    public final WithdrawViewModel viewModel;

    public final Response response;

    public ChipinsLoadListener(WithdrawViewModel viewModel, Response response) {
        this.viewModel = viewModel;
        this.response = response;
    }

    @Override
    public final void onSuccess(Object object) {
        WithdrawViewModel viewModel = this.viewModel;
        Response<ChipinSearchData> response = this.response;
        Response<ValueData> valueResponse = (Response<ValueData>) object;

        Pair<Response<ChipinSearchData>, Response<ValueData>> datas = new Pair<>(response, valueResponse);

        // Loading stops before any check, so the indicator clears even when one of the early
        // returns below leaves the list empty.
        viewModel.loading.set(false);

        Response<ValueData> maxAmountResponse = datas.second;

        // Without a limit value nothing else is filled in: no items, totals or errors are set.
        if (maxAmountResponse.getData() != null && maxAmountResponse.getData().getValue() != null) {
            viewModel.maxAmount.set(maxAmountResponse.getData().getValue());
        } else {
            return;
        }

        Response<ChipinSearchData> chipinResponse = datas.first;

        // A missing chipin list also ends here, after the limit has already been stored.
        if (chipinResponse == null || chipinResponse.getData() == null ||
                chipinResponse.getData().getChipins() == null) {
            return;
        }

        BigDecimal total = BigDecimal.ZERO;

        for (ChipinData chipinData : chipinResponse.getData().getChipins()) {

            // The balance passes through a double and is rounded half-even to two places, so a
            // missing balance gives 0.00 and 7.5 gives 7.50. This scale matters because totals are
            // later compared with BigDecimal.equals.
            BigDecimal balance = new BigDecimal(chipinData.getRealBalance() != null ? chipinData.getRealBalance().doubleValue() : 0.0)
                    .setScale(2, RoundingMode.HALF_EVEN);

            // Chipins without a currency fall back to a fixed symbol.
            String currency = chipinData.getCurrency() != null ? chipinData.getCurrency().getUnitsymbol() : "z\u0142";

            String errorMessage = null;
            if (chipinData.getPermissions() != null && !chipinData.getPermissions().getWithdraw().getSuccess()) {
                errorMessage = chipinData.getPermissions().getWithdraw().getMsg();
            }

            // Only a restricted chipin sets this shared message, so a later permitted one keeps it.
            if (errorMessage != null) {
                viewModel.errorMessage.set(errorMessage);
            }

            viewModel.items.add(new WithdrawItemBinding(chipinData.getId(), chipinData.getSubject(), balance, currency,
                    viewModel, viewModel.getString(R.string.delete_enter_value)));
            // Each listed chipin starts at zero so that updateAmount accepts its id; a repeated id
            // resets that entry but adds another item row.
            viewModel.amountsByUid.put(chipinData.getId(), BigDecimal.ZERO);
            total = total.add(balance);

            // Each restricted chipin also gets its own error entry, with a generic message when
            // the server gave none.
            if (chipinData.getPermissions() != null && !chipinData.getPermissions().getWithdraw().getSuccess()) {
                String errorMessageForItem = chipinData.getPermissions().getWithdraw().getMsg();

                if (errorMessageForItem == null) {
                    errorMessageForItem = viewModel.getString(R.string.unknown_error);
                }

                viewModel.errorsByUid.put(chipinData.getId(),
                        new WithdrawalError(chipinData.getSubject(), errorMessageForItem));
            }
        }

        // The sum of all balances is stored here, and maxReached is tested against it.
        viewModel.totalAmount = total;
        // The label shows the requested sum held in total, not the balance sum, with two decimals
        // and the default locale's separator.
        viewModel.totalText.set(
                String.format(Locale.getDefault(), "%.2f", viewModel.total.get()));
    }
}
