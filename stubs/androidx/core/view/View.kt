// Stand-in for androidx.core.view.isVisible of androidx core-ktx (not served on Maven Central):
// the visibility of a view as a Boolean (false = GONE).
package androidx.core.view

import android.view.View

inline var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }
