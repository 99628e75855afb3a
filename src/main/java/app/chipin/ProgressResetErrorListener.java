/*
 * On a failed request, clears the view model's busy flag and prints the stack trace. Nothing is
 * shown to the user.
 */
package app.chipin;

import pl.dormevia.core.data.model.DataErrorListener;
import pl.dormevia.feature.chipin.ChipinViewModel;

public final class ProgressResetErrorListener implements DataErrorListener {
    public final ChipinViewModel viewModel;

    public ProgressResetErrorListener(ChipinViewModel chipinViewModel) {
        this.viewModel = chipinViewModel;
    }

    @Override
    public final void onError(Throwable th) {
        this.viewModel.busy.set(false);
        th.printStackTrace();
    }
}
