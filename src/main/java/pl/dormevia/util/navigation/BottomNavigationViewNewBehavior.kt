package pl.dormevia.util.navigation

import android.view.View
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import pl.dormevia.widget.shimmer.DormeviaShimmerFrameLayout

/**
 * Both overrides cast the child, so this behavior works only on a DormeviaShimmerFrameLayout.
 */
class BottomNavigationViewNewBehavior : HideBottomViewOnScrollBehavior<View>() {

    override fun slideUp(child: View) {
        val child = child as DormeviaShimmerFrameLayout
        super.slideUp(child)
    }

    override fun slideDown(child: View) {
        val child = child as  DormeviaShimmerFrameLayout
        super.slideDown(child)
    }
}
