/*
 * Reads and writes ShareCounters as a JSON object with one key, "6vnjtn", which holds an optional
 * integer. fromJson records in a bitmask whether that key appeared and passes the mask to the
 * ShareCounters defaults constructor, so an absent key lets the property take its declared
 * default. toJson writes the key on every call.
 */
package pl.dormevia.api.model.chipin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ShareCountersJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ShareCounters>() {

    private val options: JsonReader.Options = JsonReader.Options.of("6vnjtn")

    /**
     * Parsing goes through Moshi's boxed Integer adapter, so a JSON null gives null rather than an
     * error.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "jsonMember6vnjtn")

    @Volatile
    private var constructorRef: Constructor<ShareCounters>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ShareCounters)"

    override fun fromJson(reader: JsonReader): ShareCounters? {
        reader.beginObject()
        var jsonMember6vnjtn: Int? = null
        // Every bit starts set, which means "use the default". Reading the key clears bit 0, so a
        // present "6vnjtn" gives a mask of -2 and an absent one leaves -1.
        var mask0 = -1


        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    jsonMember6vnjtn = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()


        // The constructor taking the Int?, the int mask and the marker is looked up once and
        // cached. The trailing null passed below fills the marker slot.
        val localConstructor: Constructor<ShareCounters> = this@ShareCountersJsonAdapter.constructorRef
                ?: ShareCounters::class.java.getDeclaredConstructor(Int::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@ShareCountersJsonAdapter.constructorRef = it }
        return localConstructor.newInstance(
                jsonMember6vnjtn,
                mask0,
                null)
    }

    override fun toJson(
            writer: JsonWriter,
            value: ShareCounters?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("6vnjtn")
        nullableIntAdapter.toJson(writer, value.jsonMember6vnjtn)
        writer.endObject()
    }
}
