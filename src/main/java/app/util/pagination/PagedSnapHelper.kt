package app.util.pagination

import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * Snaps a list one item at a time, centred, and tells its listener the item it settles on.
 */
class PagedSnapHelper : PagerSnapHelper() {
    var snapListener: SnapCallback? = null

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        if (position != RecyclerView.NO_POSITION) {
            snapListener?.onSnapPositionChange(position)
        }
        return position
    }
}
