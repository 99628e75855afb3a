/*
 * Converts ValueData to and from a JSON object with a single "value" key holding a nullable
 * number. Reading stores the parsed double, clears bit 0 of a mask when the key appears, and skips
 * any other key. It then calls the Kotlin default-argument constructor, which it finds by
 * reflection once and caches in a volatile field.
 */
package pl.dormevia.api.model.withdrawal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ValueDataJsonAdapter(moshi: Moshi) : JsonAdapter<ValueData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "value")

    @Volatile
    private var constructorRef: Constructor<ValueData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ValueData)"

    override fun fromJson(reader: JsonReader): ValueData {
        var result0: Double? = null
        // When "value" is absent, bit 0 stays set and the constructor falls back to the declared
        // default, null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // value
                    result0 = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<ValueData>? = constructorRef
        // The looked-up constructor takes the value, the mask and a null marker argument.
        return if (localConstructor == null) {
            val constructor = ValueData::class.java.getDeclaredConstructor(Double::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
            constructor.newInstance(result0, mask0, null)
        } else {
            localConstructor.newInstance(result0, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ValueData?) {
        // A null ValueData throws here instead of writing JSON null; nullSafe gives a null-writing
        // adapter.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        nullableDoubleAdapter.toJson(writer, value.value)
        writer.endObject()
    }
}
