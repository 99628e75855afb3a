/*
 * Dialog button callback that finishes the chipin list activity, whichever button triggered it.
 */
package app.chipin.list;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

final class FinishOnClickListener implements MaterialDialog.SingleButtonCallback {

    private final ChipinListViewModel viewModel;

    FinishOnClickListener(final ChipinListViewModel viewModel) {

        this.viewModel = viewModel;
    }

    @Override
    public final void onClick(final MaterialDialog dialog, final DialogAction which) {

        final ChipinListViewModel viewModel = this.viewModel;

        viewModel.getActivity().finish();
    }
}
