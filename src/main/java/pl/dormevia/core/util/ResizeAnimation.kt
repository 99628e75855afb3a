/*
 * Animates a view's layout height from startHeight while fading and sliding it, writing each
 * frame's height into its layout params and requesting layout. Which branch runs depends on
 * whether targetHeight is below startHeight. When shrinking, the view fades out and moves up. When
 * growing, it fades in and its upward offset falls to zero.
 */
package pl.dormevia.core.util

import android.view.View
import android.view.animation.Animation
import android.view.animation.Transformation

class ResizeAnimation(
    internal var view: View,
    internal val targetHeight: Int,
    internal var startHeight: Int
) : Animation() {
    var newHeight: Int = 0

    override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
        if (targetHeight < startHeight) {
            // Example: start 200 and target 50 at time 0.5 give height 125, alpha 0.5 and
            // translationY -100.
            newHeight = ((targetHeight - startHeight) * interpolatedTime + startHeight).toInt()
            view.alpha = Math.abs(interpolatedTime - 1f)
            view.translationY = (-interpolatedTime / 2 * startHeight)
        } else {
            newHeight = (targetHeight * interpolatedTime + startHeight).toInt()
            view.alpha = interpolatedTime
            // At time 0 the view sits half the target height above its place, and at time 1 the
            // offset is 0.
            view.translationY = (Math.abs(interpolatedTime - 1) / 2 * (-targetHeight))
        }
        // The view must already have layout params, and a layout pass is requested on every frame.
        view.layoutParams.height = newHeight
        view.requestLayout()
    }

    override fun initialize(
        width: Int,
        height: Int,
        parentWidth: Int,
        parentHeight: Int
    ) {
        super.initialize(width, height, parentWidth, parentHeight)
    }

    /**
     * Returning true tells the animation framework that this animation changes the view's bounds.
     */
    override fun willChangeBounds(): Boolean {
        return true
    }
}
