/*
 * Ignores the success result and reloads the chipin through ChipinViewModel.loadChipin.
 */
package app.chipin;

import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.feature.chipin.ChipinViewModel;

public final class RefreshOnSuccessListener implements DataSuccessListener {
    public final ChipinViewModel viewModel;

    public RefreshOnSuccessListener(ChipinViewModel chipinViewModel) {
        this.viewModel = chipinViewModel;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.viewModel.loadChipin();
    }
}
