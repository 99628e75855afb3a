/*
 * Holds one mutable theme style id, where -1 means no override, and applies it to an activity or
 * to a fragment's context theme. The activity theme should be applied before that activity's views
 * are created.
 */
package pl.dormevia.core.util

import android.app.Activity

import androidx.annotation.StyleRes
import androidx.fragment.app.Fragment

object ThemeUtil {

    @StyleRes
    var theme = -1

    @JvmStatic
    fun applyTheme(activity: Activity) {
        if (theme != -1) activity.setTheme(theme)
    }

    @JvmStatic
    fun applyTheme(fragment: Fragment) {
        if (theme != -1) fragment.context?.theme?.applyStyle(theme, true)
    }
}
