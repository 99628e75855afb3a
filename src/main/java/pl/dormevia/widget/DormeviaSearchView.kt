/*
 * Restyles the AppCompat search view from every constructor through init. init reaches into the
 * library's own child views by their ids: both search icons get the app's search drawable, and the
 * query text gets a font loaded from assets. It also makes the search bar animate layout changes,
 * paints the background white and removes the width cap. The attrs argument is not read.
 */
package pl.dormevia.widget

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import pl.dormevia.R

class DormeviaSearchView : SearchView {

    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(
        context: Context,
        attrs: AttributeSet
    ) : super(context, attrs) {
        init(attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val searchBtn = findViewById<ImageView>(R.id.search_button)
        val searchIconView = findViewById<ImageView>(R.id.search_mag_icon)
        searchBtn.setImageResource(R.drawable.ic_search)
        searchIconView.setImageResource(R.drawable.ic_search)

        val editText = findViewById<TextView>(R.id.search_src_text)
        // The asset path comes from a string resource, so a font file must exist at that path in
        // assets.
        editText.setTypeface(
            Typeface.createFromAsset(
                context.assets,
                context.getString(R.string.font_poppins_regular)
            )
        )

        val linear = findViewById<LinearLayout>(R.id.search_bar)
        linear.layoutTransition = LayoutTransition()
        setBackgroundColor(Color.WHITE)
        // Int.MAX_VALUE lets the expanded view take the full available width.
        maxWidth = Int.MAX_VALUE
    }
}
