/*
 * Runs when the delete button of a confirmation dialog is pressed. It sends a delete request for
 * the captured comment, and when that request succeeds it reloads the chipin.
 */
package app.chipin;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import pl.dormevia.api.Api;
import pl.dormevia.api.model.chipin.Comment;
import pl.dormevia.feature.chipin.ChipinViewModel;
import pl.dormevia.util.TokenManager;

public final class DeleteCommentClickListener implements MaterialDialog.SingleButtonCallback {
    public final Comment comment;
    public final ChipinViewModel viewModel;

    public DeleteCommentClickListener(ChipinViewModel chipinViewModel, Comment comment) {
        this.viewModel = chipinViewModel;
        this.comment = comment;
    }

    @Override
    public final void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
        ChipinViewModel viewModel = this.viewModel;
        Comment comment = this.comment;
        // The request uses the current chipin's id, the comment's id and the stored token.
        // chipinData must hold a chipin here, or get().getId() fails.
        viewModel.getData(Api.endpoints().deleteComment(viewModel.chipinData.get().getId(), comment.getId(), TokenManager.INSTANCE.getToken()), new ReloadOnSuccessListener(viewModel));
    }
}
