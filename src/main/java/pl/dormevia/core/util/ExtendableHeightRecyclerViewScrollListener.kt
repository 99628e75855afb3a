/*
 * Tells a callback which way a RecyclerView is moving. Horizontal movement is reported on every
 * scroll event. Vertical direction is reported only when it differs from lastDirection, and
 * lastDirection changes only when the callback returns true, so an unconsumed change is reported
 * again on the next event.
 */
package pl.dormevia.core.util

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class ExtendableHeightRecyclerViewScrollListener(
  val onScrolledListener: (ScrollDirection) -> Boolean
): RecyclerView.OnScrollListener() {
  var lastDirection: ScrollDirection? = null

  override fun onScrollStateChanged(recyclerView: RecyclerView, scrollState: Int) {
    when (scrollState) {
      RecyclerView.SCROLL_STATE_IDLE -> println("The RecyclerView is not scrolling")
      RecyclerView.SCROLL_STATE_DRAGGING -> println("Scrolling now")
      RecyclerView.SCROLL_STATE_SETTLING -> println("Scroll Settling")
    }
  }

  override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
    if (dx > 0) {
      onScrolledListener(ScrollDirection.RIGHT)
    } else if (dx < 0) {
      onScrolledListener(ScrollDirection.LEFT)
    } else {
      println("No Horizontal Scrolled")
    }
    if (dy > 0) {
      val newDirection = ScrollDirection.DOWN
      if (lastDirection != newDirection) {
        // Jumps to the first item before reporting DOWN. For example, with lastDirection UP and dy
        // 5, the list scrolls to 0 and the callback gets DOWN; if it returns true, later dy>0
        // events are skipped until UP is recorded.
        recyclerView.scrollToPosition(0)
        val didConsume = onScrolledListener(newDirection)
        if (didConsume) {
          lastDirection = newDirection
        }
      }
    } else if (dy < 0) {
      // Requires a LinearLayoutManager. UP is reported only when the first item is fully visible,
      // meaning the list is at its top.
      val layoutManager = recyclerView.layoutManager as LinearLayoutManager
      if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
        val newDirection = ScrollDirection.UP
        if (lastDirection != newDirection) {
          val didConsume = onScrolledListener(newDirection)
          if (didConsume) {
            lastDirection = newDirection
          }
        }
      }
    } else {
      println("No Vertical Scrolled")
    }
  }
}
