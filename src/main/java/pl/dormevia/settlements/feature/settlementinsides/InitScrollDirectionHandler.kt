/*
 * Decides whether a scroll direction may change the header. While the header view's animation
 * still runs, it does nothing and returns false.
 */
package pl.dormevia.settlements.feature.settlementinsides

import app.settlements.factory.settlementinsides.HeaderScrollController
import app.settlements.factory.settlementinsides.LayoutSwapRunnable
import kotlin.jvm.internal.Lambda
import pl.dormevia.core.util.ScrollDirection

class InitScrollDirectionHandler(private val animator: HeaderScrollController) : Lambda<Boolean>(1), Function1<ScrollDirection, Boolean> {
    override fun invoke(scrollDirection: ScrollDirection): Boolean {
        val headerView = this.animator.headerView
        val animation = headerView.animation
        // No animation, or a finished one, counts as idle. In that case even a direction other
        // than UP or DOWN returns true.
        if (animation == null || animation.hasEnded()) {
            if (scrollDirection == ScrollDirection.UP) {
                this.animator.handleScrollUp()
            } else if (scrollDirection == ScrollDirection.DOWN) {
                // The direction is stored before the layout swap is posted, so the swap runs later
                // from the root view's queue.
                this.animator.scrollListener.lastDirection = scrollDirection
                this.animator.rootView.post(LayoutSwapRunnable(this.animator))
            }
            return true
        }
        return false
    }
}
