/*
 * A SearchView restyled when it is created, because every constructor calls init. init finds
 * AppCompat's inner views by their ids to swap both search icons, set the query font from assets,
 * and animate search bar changes. It also paints a white background.
 */
package pl.dormevia.settlements.widget

import android.animation.LayoutTransition
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import pl.dormevia.R

class SettlementsSearchView : SearchView {
    constructor(context: Context) : super(context) {
        init(null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs)
    }

    private fun init(attrs: AttributeSet?) {
        val searchButton = findViewById<View>(androidx.appcompat.R.id.search_button) as ImageView
        val searchMagIcon = findViewById<View>(androidx.appcompat.R.id.search_mag_icon) as ImageView
        searchButton.setImageResource(R.drawable.icon_search)
        searchMagIcon.setImageResource(R.drawable.icon_search)
        val searchSrcText = findViewById<View>(androidx.appcompat.R.id.search_src_text) as TextView
        searchSrcText.typeface = Typeface.createFromAsset(context.assets, context.getString(R.string.font_poppins_regular))
        val searchBar = findViewById<LinearLayout>(androidx.appcompat.R.id.search_bar)
        // The LayoutTransition animates the bar's children as they appear and disappear while the
        // view expands or collapses.
        searchBar.layoutTransition = LayoutTransition()
        setBackgroundColor(Color.WHITE)
        // Int.MAX_VALUE lifts SearchView's width cap, so the expanded view can fill its parent.
        maxWidth = Int.MAX_VALUE
    }
}
