/*
 * Listens to the fade-out of each bottom-bar item. Only the listener created for position 0 reacts
 * when its animation ends, by rebuilding the bar with the given menu resource through
 * BottomMenuStyler.
 */
package app.navigation

import android.animation.Animator
import com.google.android.material.bottomnavigation.BottomNavigationView

class MenuAnimationEndListener(
    val position: Int,
    val bottomNav: BottomNavigationView,
    val menuRes: Int
) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        if (position == 0) {
            BottomMenuStyler.styleMenu(bottomNav, menuRes)
        }
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
