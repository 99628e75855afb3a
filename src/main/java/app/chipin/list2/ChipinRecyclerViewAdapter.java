/*
 * Endless-scroll listener for the chipin list that loads the next page through the view model when
 * the base listener calls onLoadMore.
 */
package app.chipin.list2;

import androidx.recyclerview.widget.RecyclerView;

import app.util.pagination.EndlessRecyclerListener;

public class ChipinRecyclerViewAdapter extends EndlessRecyclerListener {
    public final ChipinListViewModel viewModel;
    public final RecyclerView recyclerView;

    public ChipinRecyclerViewAdapter(ChipinListViewModel viewModel, RecyclerView gridLayoutManager, RecyclerView recyclerView) {
        super(gridLayoutManager);
        this.viewModel = viewModel;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onLoadMore(int page) {
        // Posting delays loadPage, which changes the adapter's items, until the current scroll
        // callback has finished.
        recyclerView.post(new ScrollToPositionRunnable(this, page));
    }
}
