// Stand-in for androidx.core.graphics.toColorInt of androidx core-ktx (not served on Maven Central):
// parses a colour string such as "#70FFFFFF".
package androidx.core.graphics

import android.graphics.Color

fun String.toColorInt(): Int = Color.parseColor(this)
