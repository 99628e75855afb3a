/*
 * Holds the owner's list still while an animation runs. At the start it jumps to position 0 and
 * freezes the layout, and at the end it unfreezes it.
 */
package app.settlements.factory.settlementinsides

import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView

class ListFreezeAnimationListener(
        private val owner: HeaderScrollController,
        duration: Long
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation?) {
        val list = owner.listView
        // Scrolling happens before freezing, so the list is already at the top when it stops
        // updating layout.
        list.scrollToPosition(0)
        list.isLayoutFrozen = true
    }

    override fun onAnimationEnd(animation: Animation?) {
        owner.listView.isLayoutFrozen = false
    }

    override fun onAnimationRepeat(animation: Animation?) {}

}
