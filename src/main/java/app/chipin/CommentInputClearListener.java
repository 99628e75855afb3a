package app.chipin;

import pl.dormevia.R;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.util.KeyboardUtils;
import pl.dormevia.feature.chipin.ChipinActivity;
import pl.dormevia.feature.chipin.ChipinViewModel;

public final class CommentInputClearListener implements DataSuccessListener {
    public final ChipinViewModel viewModel;

    public CommentInputClearListener(ChipinViewModel chipinViewModel) {
        this.viewModel = chipinViewModel;
    }

    /**
     * Same steps as CommentAddedListener, except that it clears the comment text instead of raising
     * the comment count.
     */
    @Override
    public final void onSuccess(Object obj) {
        ChipinViewModel viewModel = this.viewModel;
        ((ChipinActivity) viewModel.getActivity()).dialogDepository.hideDialog();
        // The comment text is cleared before the reload, so the input is already empty when the list
        // refreshes.
        viewModel.commentText.set("");
        KeyboardUtils.INSTANCE.hideKeyboard(viewModel.getActivity());
        ((ChipinActivity) viewModel.getActivity()).showSuccessMessage(viewModel.getString(R.string.comment_added), null);
        viewModel.loadChipin();
    }
}
