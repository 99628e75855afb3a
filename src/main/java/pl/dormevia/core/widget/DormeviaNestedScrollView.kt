/*
 * Nested scroll view whose touch scrolling can be switched off, either by a layout attribute read
 * at construction or through scrollingEnabled at run time.
 */
package pl.dormevia.core.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.core.widget.NestedScrollView
import app.binding.Attrs

class DormeviaNestedScrollView(
    context: Context, attrs: AttributeSet
) : NestedScrollView(context, attrs) {

    var scrollingEnabled = true

    init {
        attrs?.let {
            val styled = context.obtainStyledAttributes(it, Attrs.styleableIds, 0, 0)
            scrollingEnabled = styled.getBoolean(0, true)
            styled.recycle()
        }
    }

    /**
     * When scrolling is disabled, returning false leaves every touch to the children; the && also
     * skips the parent's handling entirely.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return scrollingEnabled && super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return scrollingEnabled && super.onTouchEvent(ev)
    }
}
