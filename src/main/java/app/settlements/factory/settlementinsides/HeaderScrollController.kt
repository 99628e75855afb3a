/*
 * Coordinates a collapsible header with a list and a scroll-up view. The animations and
 * scrollListener are lateinit, so they must be assigned before handleScrollUp runs or it throws.
 * handleScrollUp acts only when the listener's last direction is neither UP nor null. It then
 * records UP and, on a posted callback, scrolls the list to the top, shows the header and hides
 * the scroll-up view.
 */
package app.settlements.factory.settlementinsides

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import pl.dormevia.core.util.ExtendableHeightRecyclerViewScrollListener
import pl.dormevia.core.util.ResizeAnimation
import pl.dormevia.core.util.ScrollDirection

class HeaderScrollController(
        rootView: View,
        headerView: View,
        listView: RecyclerView,
        scrollUpView: View
) {

    val rootView = rootView
    val headerView = headerView
    val listView = listView

    val scrollUpView = scrollUpView

    var savedOffset = 0
    var savedPosition = 0

    lateinit var hideHeaderAnim: ResizeAnimation
    lateinit var showHeaderAnim: ResizeAnimation

    lateinit var showScrollUpAnim: ResizeAnimation
    lateinit var hideScrollUpAnim: ResizeAnimation

    lateinit var scrollListener: ExtendableHeightRecyclerViewScrollListener

    fun handleScrollUp() {

        if (scrollListener.lastDirection != ScrollDirection.UP) {

            if (scrollListener.lastDirection != null) {
                // The direction is set before posting, so a second call arriving before the posted
                // work runs finds UP and does nothing.
                scrollListener.lastDirection = ScrollDirection.UP

                // Posting to the root view defers the scroll and the animations to the UI thread's
                // message queue.
                rootView.post {
                    listView.scrollToPosition(0)
                    headerView.startAnimation(showHeaderAnim)
                    scrollUpView.startAnimation(hideScrollUpAnim)
                }
            }
        }
    }

}
