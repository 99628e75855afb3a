/*
 * Builds preconfigured Flashbar builders for success, error and information messages, all passed
 * through one private builder that sets the shared look. That shared look covers top placement, a
 * pulsing icon, swipe-to-dismiss, the message font and size, and the enter and exit animations.
 * The public methods differ only in icon, background color and whether a 3.5 second duration is
 * set. The builder is returned unbuilt and with no message, so the text and the call to show it
 * are left to the caller.
 */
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
import com.andrognito.flashbar.anim.FlashAnimIconBuilder

import androidx.core.content.ContextCompat

import pl.dormevia.R

object FlashbarHelper {

    @JvmStatic
    fun prepareSuccessFlashBarBuilder(activity: Activity): Flashbar.Builder {
        // -1 is the packed ARGB value of opaque white, used here for both icon tint and message
        // text.
        return regularBuilder(
            activity = activity,
            iconRes = R.drawable.check,
            iconColor = -1,
            textColor = -1,
            backgroundColor = ContextCompat.getColor(activity, R.color.dormevia_green)
        ).apply {
            duration(3500L)
        }
    }

    @JvmStatic
    fun prepareErrorFlashBarBuilder(activity: Activity): Flashbar.Builder {
        return regularBuilder(
            activity = activity,
            iconRes = R.drawable.icon_close,
            iconColor = -1,
            textColor = -1,
            backgroundColor = ContextCompat.getColor(activity, R.color.dormevia_red)
        ).apply {
            duration(3500L)
        }
    }

    /**
     * Unlike the success and error builders, this one sets no duration, so the library's own
     * default applies.
     */
    @JvmStatic
    fun prepareInformationFlashbarBuilder(activity: Activity): Flashbar.Builder {
        return regularBuilder(
            activity = activity,
            iconRes = R.drawable.icon_zglos,
            iconColor = -1,
            textColor = -1,
            backgroundColor = ContextCompat.getColor(activity, R.color.dormevia_black_60_alpha)
        )
    }

    /**
     * The callers in this object always pass a nonzero backgroundColor, so backgroundDrawable is
     * only reached by a call that leaves the color at its default of 0.
     */
    private fun regularBuilder(
        activity: Activity,
        iconRes: Int,
        iconColor: Int,
        textColor: Int,
        backgroundColor: Int = 0,
        backgroundDrawable: Drawable? = null
    ): Flashbar.Builder {

        return Flashbar.Builder(activity)
            .apply {
                backgroundColor(backgroundColor)
                if (backgroundColor != 0) {
                    backgroundColor(backgroundColor)
                } else if (backgroundDrawable != null) {
                    backgroundDrawable(backgroundDrawable)
                }

                // The icon comes from the activity's drawable resources, so iconRes must be a
                // valid drawable id or this call throws.
                icon(activity.getDrawable(iconRes))
                iconColorFilter(iconColor)
                val iconScale = 1.0f
                require(iconScale > 0) { "Icon scale cannot be negative or zero" }
                showIcon(iconScale, ImageView.ScaleType.CENTER_CROP)
                // The icon keeps pulsing between 0.8 scale and full size with an alpha fade, each
                // cycle lasting 750 ms.
                iconAnimation(FlashAnimIconBuilder(activity).apply {
                    pulse()
                    scale(0.8f)
                    alpha()
                    duration(750L)
                    accelerate()
                })
                enableSwipeToDismiss()

                gravity(Flashbar.Gravity.TOP)

                messageColor(textColor)
                // The font path is read from a string resource and loaded from assets again on
                // every call, so that asset must exist.
                messageTypeface(Typeface.createFromAsset(activity.assets, activity.getString(R.string.font_poppins_regular)))
                messageSizeInSp(14f)

                enterAnimation(FlashAnimBarBuilder(activity).apply {
                    duration(750L)
                    alpha()
                    overshoot()
                })

                // The exit takes 400 ms, faster than the 750 ms overshooting entrance.
                exitAnimation(FlashAnimBarBuilder(activity).apply {
                    duration(400L)
                    accelerateDecelerate()
                })
            }
    }
}
