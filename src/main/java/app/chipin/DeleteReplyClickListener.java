/*
 * Runs when a delete-reply dialog button is clicked. It asks the API to delete the bound reply,
 * addressed by the current chipin's id, the reply's parent id and its own id with the current
 * token. A successful response is handed to RefreshOnSuccessListener.
 */
package app.chipin;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import pl.dormevia.api.Api;
import pl.dormevia.api.model.chipin.Comment;
import pl.dormevia.feature.chipin.ChipinViewModel;
import pl.dormevia.util.TokenManager;

public final class DeleteReplyClickListener implements MaterialDialog.SingleButtonCallback {

    private final ChipinViewModel viewModel;
    private final Comment comment;

    public DeleteReplyClickListener(final ChipinViewModel viewModel, final Comment comment) {

        this.viewModel = viewModel;
        this.comment = comment;
    }

    @Override
    public final void onClick(final MaterialDialog dialog, final DialogAction which) {

        final ChipinViewModel viewModel = this.viewModel;
        final Comment comment = this.comment;

        // The which argument is not checked, so the request is sent for any button this callback
        // is attached to, and the dialog is not dismissed here.
        viewModel.getData(
                Api.endpoints()
                        .deleteCommentReply(
                                viewModel.chipinData.get().getId(),
                                comment.getParentId(),
                                comment.getId(),
                                TokenManager.INSTANCE.getToken()
                        ),
                new RefreshOnSuccessListener(viewModel)
        );
    }
}
