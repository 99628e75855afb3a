package pl.dormevia.core.util

import android.app.Activity
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AccelerateInterpolator
import android.view.animation.OvershootInterpolator
import android.widget.ImageView

import com.andrognito.flashbar.Flashbar
import com.andrognito.flashbar.anim.FlashAnimBarBuilder

import f.c.a.g.c

import l.g.d.a

import pl.dormevia.R

/**
 * Builds the styled builders for the app's flash messages; every variant shares one base layout
 * and differs only in icon, background colour and, for success and error, the 3500L value.
 */
object FlashbarHelper {

    @JvmStatic
    fun prepareSuccessFlashBarBuilder(activity: Activity): Flashbar.a {
        // Read as an ARGB colour int, -1 is 0xFFFFFFFF, opaque white, used here for both icon and
        // text.
        return regularBuilder(
            activity = activity,
            iconRes = R.drawable.check,
            iconColor = -1,
            textColor = -1,
            backgroundColor = a.b(activity, R.color.dormevia_green)
        ).apply {
            a(3500L)
        }
    }

    @JvmStatic
    fun prepareErrorFlashBarBuilder(activity: Activity): Flashbar.a {
        return regularBuilder(
            activity = activity,
            iconRes = R.drawable.icon_close,
            iconColor = -1,
            textColor = -1,
            backgroundColor = a.b(activity, R.color.dormevia_red)
        ).apply {
            a(3500L)
        }
    }

    @JvmStatic
    fun prepareInformationFlashbarBuilder(activity: Activity): Flashbar.a {
        // Unlike the success and error builders, this one gets no 3500L call.
        return regularBuilder(
            activity = activity,
            iconRes = R.drawable.icon_zglos,
            iconColor = -1,
            textColor = -1,
            backgroundColor = a.b(activity, R.color.dormevia_black_60_alpha)
        )
    }

    /**
     * A backgroundColor of 0 counts as unset; only then is backgroundDrawable applied.
     */
    private fun regularBuilder(
        activity: Activity,
        iconRes: Int,
        iconColor: Int,
        textColor: Int,
        backgroundColor: Int = 0,
        backgroundDrawable: Drawable? = null
    ): Flashbar.a {

        return Flashbar.a(activity)
            .apply {
                // b is set before the branch, so it holds backgroundColor (0 included) even when
                // the drawable path is taken.
                b = backgroundColor
                if (backgroundColor != 0) {
                    b = backgroundColor
                } else if (backgroundDrawable != null) {
                    c = backgroundDrawable
                }

                r = x.getDrawable(iconRes)
                s = iconColor
                t = null
                val iconScale = 1.0f
                // iconScale is a fixed 1.0f, so this check always passes; it only matters if the
                // constant changes.
                require(iconScale > 0) { "Icon scale cannot be negative or zero" }
                o = true
                p = iconScale
                q = ImageView.ScaleType.CENTER_CROP
                u = c(activity).apply {
                    k = true
                    l = i
                    m = 0.8f
                    g = true
                    b(750L)
                    f = AccelerateInterpolator()
                }
                f_4 = true

                a_4 = Flashbar.Gravity.TOP

                n = textColor
                // A new Typeface is loaded from the assets on every call, using the file name
                // stored in the string resource.
                l_4 = Typeface.createFromAsset(activity.assets, activity.getString(R.string.font_poppins_regular))
                m = 14f

                // The first animation builder runs 750 ms with an overshoot; the second runs 400
                // ms with accelerate-decelerate.
                v = FlashAnimBarBuilder(activity).apply {
                    c(750L)
                    g = true
                    f = OvershootInterpolator()
                }

                w = FlashAnimBarBuilder(activity).apply {
                    c(400L)
                    f = AccelerateDecelerateInterpolator()
                }
            }
    }
}
