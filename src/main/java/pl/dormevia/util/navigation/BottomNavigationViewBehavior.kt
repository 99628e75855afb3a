/*
 * Coordinator behavior for a DormeviaShimmerFrameLayout child that accepts only vertical nested
 * scrolls and otherwise leaves scrolling and layout to the defaults.
 */
package pl.dormevia.util.navigation

import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import pl.dormevia.widget.shimmer.DormeviaShimmerFrameLayout

class BottomNavigationViewBehavior : CoordinatorLayout.Behavior<View>() {

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View, target: View, axes: Int, type: Int): Boolean {
        // The cast throws unless the behavior is attached to a DormeviaShimmerFrameLayout.
        val view = child as DormeviaShimmerFrameLayout
        // Returning true only for the vertical axis means horizontal scrolls never reach
        // onNestedScroll.
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL
    }

    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        val child = child as DormeviaShimmerFrameLayout
    }

    /**
     * Casts the child like the other overrides, then lays it out by the default rules.
     */
    override fun onLayoutChild(parent: CoordinatorLayout, child: View, layoutDirection: Int): Boolean {
        val child = child as DormeviaShimmerFrameLayout
        child.height

        return super.onLayoutChild(parent, child, layoutDirection)
    }
}
