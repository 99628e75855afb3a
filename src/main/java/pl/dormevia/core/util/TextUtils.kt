/*
 * Text helpers for clipboard copying with a confirmation toast and for locale-dependent number
 * formats with up to two decimals. They also fold text to printable ASCII. stripAccents removes
 * diacritics and certain characters, then hands off to toHumanReadableAscii, which keeps only code
 * points from space through tilde and turns every other one into a question mark.
 */
package pl.dormevia.core.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast

import java.math.RoundingMode
import java.text.Normalizer
import java.text.NumberFormat
import java.util.Locale

import okio.Buffer

import pl.dormevia.R

object TextUtils {

    fun copyToClipboard(context: Context, label: String, text: String?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        clipboard?.apply {
            setPrimaryClip(ClipData.newPlainText(label, text))
            // The toast is shown only when the clipboard service was obtained.
            Toast.makeText(context, R.string.text_copied, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * A new instance is built on every access, so changing the returned format affects no other
     * caller.
     */
    val numberFormat: NumberFormat
        get() {
            val numberFormat = NumberFormat.getInstance(Locale.getDefault())
            numberFormat.maximumFractionDigits = 2
            numberFormat.minimumFractionDigits = 0
            // The locale decides the separators, and HALF_EVEN rounds 0.125 to 0.12 and 0.375 to
            // 0.38. When formatting, high digits beyond seven are dropped, so 12345678 prints as
            // 2,345,678 in a comma-grouped locale.
            numberFormat.maximumIntegerDigits = 7
            numberFormat.isGroupingUsed = true
            numberFormat.roundingMode = RoundingMode.HALF_EVEN

            return numberFormat
        }

    val alwaysDecimalsNumberFormat: NumberFormat
        get() {
            // This reads a fresh format, so raising the minimum here leaves numberFormat
            // unchanged, and 5 prints as 5.00.
            val numberFormat = numberFormat
            numberFormat.minimumFractionDigits = 2

            return numberFormat
        }

    fun stripAccents(text: String): String {
        // NFD splits accented letters into a base letter plus combining marks, and this regex
        // deletes the marks. The three escaped characters do not decompose that way, so two are
        // mapped to l and L and one is removed.
        val regex = Regex("\\p{InCombiningDiacriticalMarks}+")
        val stripAccents =
            regex.replace(Normalizer.normalize(text, Normalizer.Form.NFD), "")
                .replace("\u0142", "l")
                .replace("\u0141", "L")
                .replace("\u2014", "")
        return toHumanReadableAscii(stripAccents)
    }

    fun toHumanReadableAscii(s: String): String {
        // Optimized case: the string is already human readable ASCII.
        var i = 0
        val length = s.length
        while (i < length) {
            // Counting by code point keeps a surrogate pair together, so one emoji becomes a
            // single question mark.
            val c = s.codePointAt(i)
            if ((c > '\u001F'.toInt()) && (c < 0x7f)) {
                i += Character.charCount(c)
            } else {
                // Slow case: the string isn't human readable ASCII. Do the harder work of
                // replacing individual characters.
                val sb = Buffer()
                // Copies the prefix already checked, then handles the rest one code point at a
                // time.
                sb.writeUtf8(s, 0, i)
                while (i < length) {
                    val codePoint = s.codePointAt(i)
                    sb.writeUtf8CodePoint(
                        when {
                            codePoint > '\u001F'.toInt() && codePoint < 0x7f -> {
                                codePoint
                            }
                            else -> '?'.toInt()
                        }
                    )
                    i += Character.charCount(codePoint)
                }
                return sb.readUtf8()
            }
        }
        // The input instance itself is returned when nothing needed replacing.
        return s // It's all human readable ASCII.
    }
}
