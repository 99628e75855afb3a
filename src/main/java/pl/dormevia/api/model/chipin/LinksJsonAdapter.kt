/*
 * Converts Links to and from a JSON object with the optional string keys "next" and "self", and
 * skips any other keys on read. The values it finds are passed, together with a presence mask, to
 * Kotlin's synthetic defaults constructor. That constructor is looked up by reflection once and
 * then cached. toJson writes both keys in a fixed order.
 */
package pl.dormevia.api.model.chipin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LinksJsonAdapter(moshi: Moshi) : JsonAdapter<Links>() {
    private val options: JsonReader.Options = JsonReader.Options.of("next", "self")
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "next")
    
    /**
     * Volatile so that a constructor cached by one thread is seen by the others; if two first
     * calls race, both may do the lookup, which only repeats the same work.
     */
    @Volatile
    private var constructorRef: Constructor<Links>? = null
    
    override fun toString(): String = "GeneratedJsonAdapter(Links)"
    
    override fun fromJson(reader: JsonReader): Links {
        var next: String? = null
        var self: String? = null
        // A cleared bit marks a property that was present in the JSON
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    next = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffe.toInt()
                }
                1 -> {
                    self = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<Links> = this.constructorRef ?:
            Links::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Example: an empty object {} leaves the mask at -1, so both properties take their
        // declared null defaults.
        return localConstructor.newInstance(next, self, _mask, null)
    }
    
    override fun toJson(writer: JsonWriter, value: Links?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next")
        nullableStringAdapter.toJson(writer, value.next)
        writer.name("self")
        nullableStringAdapter.toJson(writer, value.self)
        writer.endObject()
    }
}
