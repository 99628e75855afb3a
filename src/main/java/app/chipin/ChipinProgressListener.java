/*
 * Copies a computed progress result into the ChipinViewModel's observable fields. The amount and
 * percentage are written only when they differ from the current value, while the text is always
 * set.
 */
package app.chipin;

import androidx.databinding.ObservableDouble;
import androidx.databinding.ObservableFloat;

import app.util2.ChipinProgressCalculationListener;

import pl.dormevia.feature.chipin.ChipinViewModel;

public final class ChipinProgressListener implements ChipinProgressCalculationListener {
    public final ChipinViewModel viewModel;

    public ChipinProgressListener(ChipinViewModel chipinViewModel) {
        this.viewModel = chipinViewModel;
    }

    @Override
    public final void onProgressCalculated(double d, float f, String str) {
        ChipinViewModel viewModel = this.viewModel;
        ObservableDouble progressAmount = viewModel.amount;
        // The exact double comparison means an equal amount causes no write and no notification.
        if (d != progressAmount.get()) {
            progressAmount.set(d);
            progressAmount.notifyChange();
        }
        viewModel.text.set(str);
        ObservableFloat progressPercent = viewModel.progress;
        // The percentage follows the same rule as the amount: no change, no notification.
        if (f != progressPercent.get()) {
            progressPercent.set(f);
            progressPercent.notifyChange();
        }
    }
}
