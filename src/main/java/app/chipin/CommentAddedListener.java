/*
 * Runs after a comment is posted. It closes the progress dialog, counts one more comment in
 * commentOffset, hides the keyboard, shows a success message and reloads the chipin.
 */
package app.chipin;

import pl.dormevia.R;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.util.KeyboardUtils;
import pl.dormevia.feature.chipin.ChipinActivity;
import pl.dormevia.feature.chipin.ChipinViewModel;

public final class CommentAddedListener implements DataSuccessListener {
    public final ChipinViewModel viewModel;

    public CommentAddedListener(ChipinViewModel chipinViewModel) {
        this.viewModel = chipinViewModel;
    }

    @Override
    public final void onSuccess(Object obj) {
        ChipinViewModel viewModel = this.viewModel;
        ((ChipinActivity) viewModel.getActivity()).dialogDepository.hideDialog();
        // commentOffset is the same counter that CommentsLoadedListener raises by the number of
        // replies.
        viewModel.commentOffset++;
        KeyboardUtils.INSTANCE.hideKeyboard(viewModel.getActivity());
        ((ChipinActivity) viewModel.getActivity()).showSuccessMessage(viewModel.getString(R.string.comment_added), null);
        viewModel.loadChipin();
    }
}
