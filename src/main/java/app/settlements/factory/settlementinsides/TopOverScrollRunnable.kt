/*
 * Handles an over-scroll on the settlement screen. Only for the TOP direction, and only when the
 * activity's summaryAnimator last recorded a DOWN scroll, it calls that animator's handleScrollUp;
 * otherwise it does nothing.
 */
package app.settlements.factory.settlementinsides

import pl.dormevia.core.util.OverScrollDirection
import pl.dormevia.core.util.ScrollDirection
import pl.dormevia.settlements.feature.settlementinsides.SettlementInsidesActivity

class TopOverScrollRunnable(
        private val listener: SettlementInsidesActivity,
        private val direction: OverScrollDirection
) : Runnable {
    override fun run() {
        if (direction == OverScrollDirection.TOP) {
            with(listener.summaryAnimator) {
                when {
                    this.scrollListener.lastDirection == ScrollDirection.DOWN -> handleScrollUp()
                }
            }
        }
    }
}
