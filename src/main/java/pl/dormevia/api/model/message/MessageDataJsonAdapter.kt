/*
 * Converts MessageData to and from a JSON object holding only the msg key. Parsing walks the
 * object, keeps the msg string, marks it seen in a bitmask and skips any other key. It then calls
 * MessageData's defaults constructor by reflection, caching it after the first lookup. Writing
 * emits msg alone.
 */
package pl.dormevia.api.model.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MessageDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MessageData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("msg")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "message")

    @Volatile
    private var constructorRef: Constructor<MessageData>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("MessageData")
        append(')')
    }

    override fun fromJson(reader: JsonReader): MessageData {
        var message: String? = null
        // Starts at -1 so bit 0 stays set when msg is absent, which tells the constructor to apply
        // its default; a present msg leaves -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated msg key overwrites the earlier value, so the last one wins.
                    message = nullableStringAdapter.fromJson(reader)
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
        val localConstructor: Constructor<MessageData> = constructorRef ?:
                MessageData::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
        return localConstructor.newInstance(message, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: MessageData?) {
        // Null input is rejected with IllegalArgumentException instead of being written as JSON
        // null.
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value.message)
        writer.endObject()
    }
}
