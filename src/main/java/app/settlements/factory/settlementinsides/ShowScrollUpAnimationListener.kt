/*
 * Makes the owner's scroll-up view visible as its show animation starts, so the view is on screen
 * while it animates; end and repeat do nothing.
 */
package app.settlements.factory.settlementinsides

import android.view.View
import android.view.animation.Animation

class ShowScrollUpAnimationListener(private val owner: HeaderScrollController, duration: Long) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
        owner.scrollUpView.visibility = View.VISIBLE
    }
}
