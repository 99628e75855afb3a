/*
 * Error path of LoadViewModel.loadData: it logs the throwable at debug level and finishes the
 * attached activity.
 */
package app.base.load;

import cz.garberix.jakub.viewmodelbinding.ViewModel;

import timber.log.Timber;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class FinishOnErrorConsumer implements Consumer {

    public final LoadViewModel viewModel;

    public FinishOnErrorConsumer(LoadViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        ViewModel loadViewModel = viewModel;
        Throwable th = (Throwable) obj;
        // A consumer built with a null view model fails here with NullPointerException rather than
        // later.
        Objects.requireNonNull(loadViewModel);
        Timber.d(th, "");
        // When no activity is attached, the error is only logged.
        if (loadViewModel.getActivity() != null) {
            loadViewModel.getActivity().finish();
        }
    }
}
