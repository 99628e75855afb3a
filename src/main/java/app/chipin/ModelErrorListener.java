/*
 * Reports a failed view-model request. It closes ChipinActivity's progress dialog and passes the
 * error to ApiErrorHandler, in the same way as DialogErrorListener.
 */
package app.chipin;

import cz.garberix.jakub.viewmodelbinding.ViewModel;

import pl.dormevia.core.data.model.DataErrorListener;
import pl.dormevia.core.util.ApiErrorHandler;
import pl.dormevia.feature.chipin.ChipinActivity;
import pl.dormevia.feature.chipin.ChipinViewModel;

public final class ModelErrorListener implements DataErrorListener {
    public final ChipinViewModel viewModel;

    public ModelErrorListener(ChipinViewModel chipinViewModel) {
        this.viewModel = chipinViewModel;
    }

    @Override
    public final void onError(Throwable th) {
        ViewModel viewModel = this.viewModel;
        ((ChipinActivity) viewModel.getActivity()).dialogDepository.hideDialog();
        ApiErrorHandler.handleError(viewModel.getContext(), th);
    }
}
