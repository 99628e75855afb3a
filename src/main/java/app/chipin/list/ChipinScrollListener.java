/*
 * Turns the paging listener's load-more signal into a loadPage call on the chipin list view model.
 * The call is posted through the recycler view so it runs outside the scroll callback.
 */
package app.chipin.list;

import androidx.recyclerview.widget.RecyclerView;

import app.util.pagination.EndlessRecyclerListener;

public class ChipinScrollListener extends EndlessRecyclerListener {

    public final ChipinListViewModel viewModel;

    public final RecyclerView recyclerView;

    public ChipinScrollListener(
            final ChipinListViewModel viewModel,
            final RecyclerView view,
            final RecyclerView recyclerView
    ) {

        // The first view goes to the paging base class, and the second is kept only for posting
        // page loads.
        super(view);

        this.viewModel = viewModel;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onLoadMore(final int currentPage) {

        // Posting defers loadPage, and its list change, until after the current scroll callback
        // has returned.
        recyclerView.post(new PageLoadRunnable(this, currentPage));
    }
}
