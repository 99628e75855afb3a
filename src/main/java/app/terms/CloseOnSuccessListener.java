package app.terms;

import android.app.Activity;

import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.core.util.DialogHelper;

/**
 * Closes the terms screen after a successful request, so the starting activity receives RESULT_OK.
 */
final class CloseOnSuccessListener implements DataSuccessListener<Response<?>> {

    private final TermsViewModel viewModel;

    CloseOnSuccessListener(final TermsViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(final Response<?> response) {

        final TermsViewModel viewModel = this.viewModel;

        /*
         * Skip if the activity has already been destroyed
         * */
        if (!viewModel.getActivity().isDestroyed()) {

            // The progress dialog is hidden before finishing, while the activity is still alive.
            DialogHelper.getInstance().hideDialog();
            viewModel.getActivity().setResult(Activity.RESULT_OK);
            viewModel.getActivity().finish();
        }
    }
}
