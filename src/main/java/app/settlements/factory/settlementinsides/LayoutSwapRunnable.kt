/*
 * Starts the owner's header-hide and scroll-up-show animations together; those lateinit animations
 * must already be assigned.
 */
package app.settlements.factory.settlementinsides

class LayoutSwapRunnable(private val owner: HeaderScrollController) : Runnable {
    override fun run() {
        owner.headerView.startAnimation(owner.hideHeaderAnim)
        owner.scrollUpView.startAnimation(owner.showScrollUpAnim)
    }
}
