/*
 * Converts ConfirmAccountResponse to and from a JSON object with a single "msg" key. fromJson
 * skips unknown keys and notes in a bitmask whether "msg" appeared. It then builds the object
 * through the defaults constructor. toJson writes "msg" back and throws on a null value.
 */
package pl.dormevia.api.model.confirmaccount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfirmAccountResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ConfirmAccountResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("msg")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "msg")

    @Volatile
    private var constructorRef: Constructor<ConfirmAccountResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ConfirmAccountResponse)"

    override fun fromJson(reader: JsonReader): ConfirmAccountResponse? {
        // Throws JsonDataException if the next token does not start an object.
        reader.beginObject()
        var msg: String? = null
        // The mask starts at -1, so an absent "msg" leaves bit 0 set and the constructor applies
        // the null default. Reading the key clears the bit to give -2, even when the value is JSON
        // null.
        var mask0 = -1


        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    msg = nullableStringAdapter.fromJson(reader)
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


        // Cached after the first lookup. The trailing null passed below fills the marker
        // parameter.
        val localConstructor: Constructor<ConfirmAccountResponse> = this@ConfirmAccountResponseJsonAdapter.constructorRef
                ?: ConfirmAccountResponse::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@ConfirmAccountResponseJsonAdapter.constructorRef = it }
        return localConstructor.newInstance(msg, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: ConfirmAccountResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Whether a null msg is actually written depends on the writer's serializeNulls setting.
        writer.name("msg")
        nullableStringAdapter.toJson(writer, value.msg)
        writer.endObject()
    }
}
