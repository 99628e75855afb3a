/*
 * Watches the requested total and swaps the screen's error message for a maximum-amount warning
 * while the total exceeds the limit. It puts the earlier message back once the total no longer
 * exceeds it. The errorShown flag and savedErrorMessage on the view model carry this state between
 * notifications.
 */
package e.a.a.withdraw;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import pl.dormevia.R;

public class MaxAmountExceededCallback extends androidx.databinding.Observable.OnPropertyChangedCallback {

    public final WithdrawViewModel viewModel;

    public MaxAmountExceededCallback(WithdrawViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onPropertyChanged(androidx.databinding.Observable sender, int propertyId) {
        // A limit of zero, a negative value or NaN means no limit is known, so no check is made.
        if (!(this.viewModel.maxAmount.get() > 0.0)) {
            return;
        }

        if (this.viewModel.total.get().compareTo(BigDecimal.valueOf(this.viewModel.maxAmount.get())) > 0) {
            // Only the first notification over the limit saves the current message; otherwise
            // later ones would save the warning itself and lose the original.
            if (!this.viewModel.errorShown) {

                this.viewModel.errorShown = true;
                this.viewModel.savedErrorMessage = this.viewModel.errorMessage.get();

                DecimalFormatSymbols decimalFormatSymbols = new DecimalFormatSymbols(Locale.getDefault());
                decimalFormatSymbols.setGroupingSeparator(' ');

                // The pattern allows at most one fractional digit with space-separated thousands,
                // so 12345.67 becomes 12 345.7 and 5000.0 becomes 5 000.
                DecimalFormat decimalFormat = new DecimalFormat("###,###.#", decimalFormatSymbols);
                String maxAmount = decimalFormat.format(this.viewModel.maxAmount.get());

                this.viewModel.errorMessage.set(this.viewModel.getString(R.string.error_max_amount, maxAmount));
            }

        } else {
            // The message is restored only if a warning was shown, and the saved message is
            // cleared afterwards.
            if (this.viewModel.errorShown) {
                this.viewModel.errorShown = false;
                this.viewModel.errorMessage.set(this.viewModel.savedErrorMessage);
                this.viewModel.savedErrorMessage = null;
            }
        }
    }
}
