/*
 * Loads the given page through the view model reached via the adapter; the field named position
 * holds a page number, not a row index.
 */
package app.chipin.list2;

public final class ScrollToPositionRunnable implements Runnable {
    public final ChipinRecyclerViewAdapter viewModel;
    public final int position;

    public ScrollToPositionRunnable(ChipinRecyclerViewAdapter viewModel, int position) {
        super();
        this.viewModel = viewModel;
        this.position = position;
    }

    @Override public void run() {
        viewModel.viewModel.loadPage(position);
    }
}
