/*
 * Closes the terms screen after a successful user update. It hides the shared progress dialog,
 * sets RESULT_OK and finishes the activity, unless the activity is already destroyed.
 */
package app.terms;

import android.app.Activity;

import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.core.data.model.user.UserData;
import pl.dormevia.core.util.DialogHelper;

public final class CloseOnSuccessListener implements DataSuccessListener<Response<UserData>> {

    private final TermsViewModel viewModel;

    public CloseOnSuccessListener(final TermsViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(final Response<UserData> response) {

        final TermsViewModel viewModel = this.viewModel;

        /*
         * Skip if the activity has already been destroyed
         * */
        if (!viewModel.getActivity().isDestroyed()) {

            DialogHelper.getInstance().hideDialog();
            // RESULT_OK is set before finish so the result reaches the caller when the screen
            // closes.
            viewModel.getActivity().setResult(Activity.RESULT_OK);
            viewModel.getActivity().finish();
        }
    }
}
