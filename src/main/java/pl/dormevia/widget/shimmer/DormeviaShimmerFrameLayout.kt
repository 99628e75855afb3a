package pl.dormevia.widget.shimmer

import android.content.Context
import android.util.AttributeSet
import com.facebook.shimmer.ShimmerFrameLayout

/**
 * The shimmer container of the home screen's bottom menu (the bottom-navigation behaviours act on
 * it); HomeActivity gives it the loading or the idle shimmer.
 */
class DormeviaShimmerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ShimmerFrameLayout(context, attrs)
