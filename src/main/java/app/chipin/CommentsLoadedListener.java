/*
 * Merges a page of loaded comments into the view model. Page 0 replaces the list, and later pages
 * append to it. Replies are counted into commentOffset and tagged with their parent's id. The page
 * counters then advance, and the load-more placeholder is removed.
 */
package app.chipin;

import pl.dormevia.api.model.chipin.Comment;
import pl.dormevia.api.model.chipin.CommentsData;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.core.data.model.Response;
import pl.dormevia.feature.chipin.ChipinViewModel;
import pl.dormevia.model.LoadMoreItemBinding;

public final class CommentsLoadedListener implements DataSuccessListener<Response<CommentsData>> {
    public final ChipinViewModel viewModel;

    public CommentsLoadedListener(ChipinViewModel chipinViewModel) {
        this.viewModel = chipinViewModel;
    }

    @Override
    public final void onSuccess(Response<CommentsData> obj) {
        ChipinViewModel viewModel = this.viewModel;
        Response response = (Response) obj;
        // Clearing happens only for page 0, so a reload starts fresh while paging keeps earlier
        // comments.
        if (viewModel.commentPage == 0) {
            viewModel.comments.clear();
        }
        viewModel.comments.addAll(((CommentsData) response.getData()).getComments());
        // Only top-level comments are walked. For example, two comments with 3 and 0 replies raise
        // commentOffset by 3, and a null reply list adds nothing.
        for (Comment comment : ((CommentsData) response.getData()).getComments()) {
            if (comment.getReplies() != null) {
                int count = viewModel.commentOffset;
                viewModel.commentOffset = comment.getReplies().size() + count;
                for (Comment reply : comment.getReplies()) {
                    reply.setParentId(comment.getId());
                }
            }
        }
        // lastRequestedPage takes the page just loaded, and commentPage moves one past it; loading
        // page 0 leaves lastRequestedPage 0 and commentPage 1.
        viewModel.commentPage = (viewModel.lastRequestedPage = viewModel.commentPage) + 1;
        viewModel.relatedList.removeItem(LoadMoreItemBinding.instance());
    }
}
