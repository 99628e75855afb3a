package pl.dormevia.core.util

import android.text.InputFilter
import android.text.Spanned

import java.text.ParseException

class InputFilterMinMax(
    var min: Float,
    var max: Float
) : InputFilter {

    constructor(min: Int, max: Int) : this(min.toFloat(), max.toFloat())
    @Throws(ParseException::class)
    constructor(min: String, max: String) : this(
        TextUtils.numberFormat.parse(min).toFloat(),
        TextUtils.numberFormat.parse(max).toFloat()
    )

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        try {
            // The candidate text is dest with dstart..dend replaced by source start..end.
            // Returning null keeps the edit, while "" rejects it, as does any parse failure.
            // A deletion is always kept, so the field can be cleared and retyped.
            if (start == end) return null
            val candidate = dest.subSequence(0, dstart).toString() +
                source.subSequence(start, end).toString() +
                dest.subSequence(dend, dest.length).toString()
            val input = TextUtils.numberFormat.parse(candidate).toDouble()
            if (isInRange(min, max, input))
                return null
        } catch (e: Exception) {
        }
        return ""
    }

    private fun isInRange(a: Float, b: Float, c: Double): Boolean {
        // Bounds may come in either order and both ends are inclusive, e.g. (10, 1) accepts 5.
        return if (b > a) c >= a && c <= b else c >= b && c <= a
    }
}
