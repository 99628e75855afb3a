/*
 * Reports over-scroll from a vertical LinearLayoutManager. Each scroll step compares the distance
 * asked for with the distance actually moved, then passes the blocked end to onOverScroll.
 */
package pl.dormevia.core.util

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class OverScrollLinearLayoutManager(context: Context, val onOverScroll: (OverScrollDirection) -> Unit) : LinearLayoutManager(context) {

    override fun scrollVerticallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        val scrolled = super.scrollVerticallyBy(dx, recycler, state)
        // For example, dx 30 with scrolled 10 gives diff 20, which means BOTTOM. dx -30 with
        // scrolled -10 gives diff -20, which means TOP. A diff of 0 calls nothing, and the
        // callback fires again on every blocked step.
        val diff = dx - scrolled

        when {
            diff > 0 -> onOverScroll(OverScrollDirection.BOTTOM)
            diff < 0 -> onOverScroll(OverScrollDirection.TOP)
        }

        return scrolled
    }
}
