/*
 * Converts Chipin to and from JSON objects with the keys id, settlementId, subject and content.
 * fromJson stores each known key in a local and throws on a null for any of the three required
 * strings. It also records in a bitmask which keys appeared, then calls Chipin's default-arguments
 * constructor by reflection so that absent keys take their Kotlin defaults. The constructor is
 * looked up once and cached in a volatile field, and toJson writes all four keys in a fixed order.
 */
package pl.dormevia.settlements.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ChipinJsonAdapter(moshi: Moshi) : JsonAdapter<Chipin>() {

    /**
     * The index of each name here is the branch number in fromJson's when: 0 is id, 1 is
     * settlementId, 2 is subject and 3 is content.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "settlementId",
            "subject", "content")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "content")

    override fun fromJson(reader: JsonReader): Chipin {
        var id: String? = null
        var settlementId: String? = null
        var subject: String? = null
        var content: String? = null
        // Every bit starts set, and clearing bit n marks parameter n as supplied. For example,
        // JSON with only id and subject clears bits 0 and 2, leaving 0xFFFFFFFA, so settlementId
        // and content fall back to their defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    settlementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "settlementId", "settlementId", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    subject = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("subject",
                            "subject", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    content = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Always goes through the synthetic default-arguments constructor; the mask marks unset fields
        val localConstructor: Constructor<Chipin> = this.constructorRef ?: Chipin::class.java
                .getDeclaredConstructor(String::class.java, String::class.java,
                        String::class.java, String::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Locals left null for absent keys are ignored because their mask bits are still set, and
        // the trailing null fills the marker parameter.
        return localConstructor.newInstance(
                id,
                settlementId,
                subject,
                content,
                mask0,
                null
        )
    }

    /**
     * Volatile makes a constructor cached by one thread visible to the others, and a race at worst
     * repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Chipin>? = null

    override fun toJson(writer: JsonWriter, value: Chipin?) {
        // A null value is refused here rather than being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("settlementId")
        stringAdapter.toJson(writer, value.settlementId)
        writer.name("subject")
        stringAdapter.toJson(writer, value.subject)
        writer.name("content")
        nullableStringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Chipin)"
}
