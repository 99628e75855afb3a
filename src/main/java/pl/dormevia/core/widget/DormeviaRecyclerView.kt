/*
 * Recycler view with a 2-pixel vertical fading edge drawn in the grey separator color, which
 * getSolidColor returns through fadeColor.
 */
package pl.dormevia.core.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import pl.dormevia.R

class DormeviaRecyclerView(
    context: Context,
    attrs: AttributeSet
) : RecyclerView(context, attrs) {

    var fadeColor = Color.BLACK

    init {
        setFadingEdgeLength(2)
        isVerticalFadingEdgeEnabled = true
        fadeColor = ContextCompat.getColor(context, R.color.dormevia_grey_separator_scroll)
    }

    override fun getSolidColor(): Int {
        return fadeColor
    }
}
