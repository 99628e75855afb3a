/*
 * Recycler view whose fading edges are drawn in fadeColor and are pushed outward horizontally by
 * the rv_margin_fading_edge dimension.
 */
package pl.dormevia.core.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import pl.dormevia.R

class DormeviaRecyclerHorizontalView(
    context: Context, attrs: AttributeSet
) : RecyclerView(context, attrs) {

    var fadeColor = Color.BLACK

    /**
     * Returning true makes the view apply the left and right offsets below when it draws the
     * fading edges.
     */
    override fun isPaddingOffsetRequired(): Boolean {
        return true
    }

    override fun getLeftPaddingOffset(): Int {
        // Negative on the left and positive on the right, so both edges move outward; the
        // dimension is truncated to whole pixels.
        return -context.resources.getDimension(R.dimen.rv_margin_fading_edge).toInt()
    }

    override fun getRightPaddingOffset(): Int {
        return context.resources.getDimension(R.dimen.rv_margin_fading_edge).toInt()
    }

    override fun getSolidColor(): Int {
        return fadeColor
    }
}
