package app.chipin;

import pl.dormevia.api.model.chipin.Comment;
import pl.dormevia.api.model.chipin.CommentsData;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.feature.chipin.ChipinViewModel;
import pl.dormevia.model.LoadMoreItemBinding;

public final class CommentsLoadedListener implements DataSuccessListener {
    public final ChipinViewModel viewModel;

    public CommentsLoadedListener(ChipinViewModel chipinViewModel) {
        this.viewModel = chipinViewModel;
    }

    @Override
    public final void onSuccess(Object obj) {
        ChipinViewModel viewModel = this.viewModel;
        Response response = (Response) obj;
        // Page 0 replaces the list; later pages append to it.
        if (viewModel.commentsPage == 0) {
            viewModel.comments.clear();
        }
        viewModel.comments.addAll(((CommentsData) response.getData()).getComments());
        for (Comment comment : ((CommentsData) response.getData()).getComments()) {
            // Comments with null replies are skipped. Only replies add to commentsCount, and each
            // reply gets its parent's id.
            if (comment.getReplies() != null) {
                int count = viewModel.commentsCount;
                viewModel.commentsCount = comment.getReplies().size() + count;
                for (Comment reply : comment.getReplies()) {
                    reply.setParentId(comment.getId());
                }
            }
        }
        // Records the page just loaded and moves to the next one. For example, from page 0:
        // loadedPage becomes 0 and commentsPage becomes 1.
        viewModel.commentsPage = (viewModel.loadedPage = viewModel.commentsPage) + 1;
        viewModel.mergedItems.removeItem(LoadMoreItemBinding.instance());
    }
}
