/*
 * Header list item binding that turns its content key into a localized category title.
 */
package pl.dormevia.model

import android.content.Context
import pl.dormevia.R

class ChipinHeaderBinding(val headerContent: String) : BaseItemBinding() {
    fun getChipinCategoryText(context: Context): String? {
        var text: String? = null

        // Only these four keys produce a title; any other value returns null, so callers must
        // handle a missing title.
        when (headerContent) {
            "projects" -> text = context.getString(R.string.chipins_projects)
            "needs" -> text = context.getString(R.string.chipins_needs)
            "charity" -> text = context.getString(R.string.chipins_charity)
            "selected" -> text = context.getString(R.string.chipins_interesting)
        }

        return text
    }
}
