/*
 * Marks the view model as initialized and then starts a chipin load, in that order.
 */
package app.chipin;

import pl.dormevia.feature.chipin.ChipinViewModel;

public final class ReloadRunnable implements Runnable {
    public final ChipinViewModel viewModel;

    public ReloadRunnable(ChipinViewModel chipinViewModel) {
        this.viewModel = chipinViewModel;
    }

    @Override
    public final void run() {
        ChipinViewModel viewModel = this.viewModel;
        viewModel.initialized = true;
        viewModel.loadChipin();
    }
}
