/*
 * Removes the owner's scroll-up view from layout by setting it to GONE once its hide animation
 * ends; start and repeat do nothing.
 */
package app.settlements.factory.settlementinsides

import android.view.View
import android.view.animation.Animation

class HideScrollUpAnimationListener(private val owner: HeaderScrollController, duration: Long) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        owner.scrollUpView.visibility = View.GONE
    }

    override fun onAnimationStart(animation: Animation?) {

    }
}
