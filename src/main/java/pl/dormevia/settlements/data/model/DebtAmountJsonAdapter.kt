/*
 * Reads and writes DebtAmount as a JSON object with the keys owes_me and owes_them, parsing both
 * through one shared Float adapter. fromJson records which keys appeared in a bit mask and passes
 * it to DebtAmount's Kotlin default-arguments constructor, which it finds once by reflection and
 * caches. Keys that are absent fall back to the class defaults, and toJson always writes both
 * keys.
 */
package pl.dormevia.settlements.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DebtAmountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DebtAmount>() {
    /**
     * Key order sets the indices selectName returns: 0 for owes_me, 1 for owes_them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("owes_me", "owes_them")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
        "theyOwe")

    /**
     * Volatile so that a constructor cached by one thread is seen by other threads.
     */
    @Volatile
    private var constructorRef: Constructor<DebtAmount>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DebtAmount)"

    override fun fromJson(reader: JsonReader): DebtAmount {
        var theyOwe: Float? = 0f
        var iOwe: Float? = 0f
        // Each set bit marks a parameter to default, and all bits start set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    theyOwe = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("theyOwe",
                        "owes_me", reader)
                    // Clears bit 0 so that theyOwe is passed as read. For example, with only
                    // owes_me present the mask ends at -2, bit 1 stays set and iOwe becomes 0f.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    iOwe = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iOwe",
                        "owes_them", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<DebtAmount> = this.constructorRef ?:
        DebtAmount::class.java.getDeclaredConstructor(Float::class.java, Float::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(
            theyOwe,
            iOwe,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: DebtAmount?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("owes_me")
        floatAdapter.toJson(writer, value.theyOwe)
        writer.name("owes_them")
        floatAdapter.toJson(writer, value.iOwe)
        writer.endObject()
    }
}
