/*
 * Makes a horizontal list loop by jumping the scroll position whenever scrolling reaches either
 * end.
 */
package app.form

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ScrollLoopListener(val recyclerView: RecyclerView) : RecyclerView.OnScrollListener() {

	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		val layoutManager = this.recyclerView.layoutManager as LinearLayoutManager
		val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
		val lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition()


		if (dx > 0) {
			// Scrolling right until the second-to-last item is fully visible jumps to index 1;
			// with 6 items, reaching index 4 jumps back to 1.
			if (lastVisibleItem == layoutManager.getItemCount() - 2) {
				recyclerView.scrollToPosition(1)
			}
		} else if (dx < 0) {
			// Scrolling left until index 0 is visible jumps to count minus 2, which is index 4 of
			// 6.
			if (firstVisibleItem == 0) {
				recyclerView.scrollToPosition(layoutManager.getItemCount() - 2)
			}
		}
	}
}
