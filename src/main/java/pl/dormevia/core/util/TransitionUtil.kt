/*
 * After any layout transition in a container ends, animates a ScrollView so the bottom of its last
 * child, plus bottom padding, comes into view. calculateScrollValue measures how far that bottom
 * lies beyond the visible area, and the listener animates scrollY by that amount over 300 ms.
 */
package pl.dormevia.core.util

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView

object TransitionUtil {

    private fun calculateScrollValue(scrollView: ScrollView): Int {
        val view = scrollView.getChildAt(scrollView.childCount - 1)
        // Example: child bottom 1500, padding 20, scrollY 400 and height 800 give 320 pixels still
        // to scroll.
        val diff = view.bottom + scrollView.paddingBottom - (scrollView.scrollY + scrollView.height)

        return diff
    }

    fun setupScrollToBottomOnContainerExpansion(scrollView: ScrollView, transitionContainer: ViewGroup) {
        // The container must already have a LayoutTransition, or this dereference fails.
        transitionContainer.layoutTransition.addTransitionListener(object : LayoutTransition.TransitionListener {
            override fun startTransition(
                transition: LayoutTransition?,
                container: ViewGroup?,
                view: View?,
                transitionType: Int
            ) {
            }

            override fun endTransition(
                transition: LayoutTransition?,
                container: ViewGroup?,
                view: View?,
                transitionType: Int
            ) {
                // This runs for every transition type and every changed child, and the distance is
                // measured only once the transition has ended.
                ObjectAnimator.ofInt(scrollView, "scrollY", scrollView.scrollY + calculateScrollValue(scrollView)).setDuration(300).start()
            }

        })
    }
}
