/*
 * Converts DonationValues to and from a JSON object whose keys are "type", "values" and "default".
 * Reading walks the object once, sends each known key to a nullable adapter for its type, skips
 * unknown keys and records in a bit mask which keys were seen. It then builds the result through
 * the Kotlin default-argument constructor, which it finds by reflection on first use and caches.
 * Writing emits all three keys in a fixed order, whatever their values.
 */
package pl.dormevia.api.model.withdrawal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DonationValuesJsonAdapter(moshi: Moshi) : JsonAdapter<DonationValues>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type",
        "values",
        "default")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, String::class.java),
            emptySet(), "values")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "default")

    @Volatile
    private var constructorRef: Constructor<DonationValues>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DonationValues)"

    override fun fromJson(reader: JsonReader): DonationValues {
        var result0: String? = null
        var result1: Map<String, String>? = null
        var result2: Int? = null
        // Every bit set means every parameter takes its Kotlin default. Each key that is read
        // clears its own bit so the constructor uses the parsed value instead. For example, JSON
        // holding only "values" leaves the mask at 0xfffffffd, so type and default stay at their
        // defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any name not listed there.
            when (reader.selectName(options)) {
                0 -> {
                    // type
                    result0 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // values
                    result1 = nullableMapOfStringStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // default
                    result2 = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<DonationValues>? = constructorRef
        // The constructor takes the three fields, the mask and a marker argument. Two threads may
        // both find it empty and look it up, but each stores the same constructor, and later calls
        // reuse it.
        return if (localConstructor == null) {
            val constructor = DonationValues::class.java.getDeclaredConstructor(String::class.java,
                Map::class.java,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
            constructor.newInstance(result0, result1, result2, mask0, null)
        } else {
            localConstructor.newInstance(result0, result1, result2, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DonationValues?) {
        // A null DonationValues cannot be written directly; the message points to nullSafe, which
        // handles null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("values")
        nullableMapOfStringStringAdapter.toJson(writer, value.values)
        writer.name("default")
        nullableIntAdapter.toJson(writer, value.default)
        writer.endObject()
    }
}
