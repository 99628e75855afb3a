package app.util.pagination;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class EndlessRecyclerListener extends RecyclerView.OnScrollListener {
  public int previousTotal = 0; // The total number of items in the dataset after the last load
  public boolean loading = true; // True if we are still waiting for the last set of data to load.
  public int visibleThreshold = 5; // The minimum amount of items to have below your current scroll position before loading more.
  public int firstVisibleItem, visibleItemCount, totalItemCount;

  /**
   * Starts at 1, so the first onLoadMore call receives page 2.
   */
  public int currentPage = 1;

  /**
   * The RecyclerView argument is ignored. State comes from the view passed to onScrolled.
   */
  public EndlessRecyclerListener(RecyclerView recyclerView) {
  }

  @Override
  public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
    super.onScrolled(recyclerView, dx, dy);

    visibleItemCount = recyclerView.getChildCount();

    // Throws ClassCastException for layout managers that do not extend LinearLayoutManager.
    LinearLayoutManager layoutManager = (LinearLayoutManager)recyclerView.getLayoutManager();
    if (layoutManager != null) {
      totalItemCount = layoutManager.getItemCount();
      // position of the first visible item
      firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
    }

    if (loading) {
      // Loading ends only once the total exceeds previousTotal by more than one. A page that adds
      // one item or none keeps loading true, and no further page is requested.
      if (totalItemCount > previousTotal + 1) {
        loading = false;
        previousTotal = totalItemCount;
      }
    }

    // Example: with 20 items, 8 visible and threshold 5, the next page is requested once the first
    // visible position reaches 7.
    if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
      onLoadMore(++currentPage);

      loading = true;
    }
  }

  public abstract void onLoadMore(int page);
}
