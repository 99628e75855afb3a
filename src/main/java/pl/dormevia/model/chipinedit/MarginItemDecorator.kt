/*
 * Item decoration that adds marginWidth on both sides of every item except the first item's left
 * and the last item's right. For example, with three items and a margin of 8, neighbouring items
 * end up 16 apart.
 */
package pl.dormevia.model.chipinedit

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class MarginItemDecorator(private val marginWidth: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.adapter?.apply {
            outRect.left = if (parent.getChildAdapterPosition(view) == 0) 0 else marginWidth
            outRect.right = if (parent.getChildAdapterPosition(view) == itemCount - 1) 0 else marginWidth
        }

        // Vertical offsets are always zero, even when no adapter is attached and the left and
        // right values are left untouched.
        outRect.top = 0
        outRect.bottom = 0
    }
}
