package pl.dormevia.core.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.view.WindowManager

/**
 * Conversions between pixels and density-independent pixels of the device's screen, and its size.
 */
object DimenUtil {

    fun dpToPx(dp: Float): Int = Math.round(dp * Resources.getSystem().displayMetrics.density)

    fun pxToDp(px: Float): Float = px / Resources.getSystem().displayMetrics.density

    fun getScreenSize(context: Context): Point {
        val size = Point()
        (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getSize(size)
        return size
    }
}
