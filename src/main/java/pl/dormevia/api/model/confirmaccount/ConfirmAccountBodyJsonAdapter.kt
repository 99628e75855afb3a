/*
 * Converts ConfirmAccountBody to and from a JSON object with the keys "client" and "code".
 * fromJson reads whichever keys appear and ignores any others. It tracks the keys it found in a
 * bitmask and hands that mask to the defaults constructor, so an absent property takes its
 * declared null default. toJson writes both keys in a fixed order.
 */
package pl.dormevia.api.model.confirmaccount

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ConfirmAccountBodyJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ConfirmAccountBody>() {

    private val options: JsonReader.Options = JsonReader.Options.of("client", "code")

    /**
     * One String? adapter serves both properties. Its last argument only labels the property in
     * error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "client")

    @Volatile
    private var constructorRef: Constructor<ConfirmAccountBody>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ConfirmAccountBody)"

    override fun fromJson(reader: JsonReader): ConfirmAccountBody? {
        reader.beginObject()
        var client: String? = null
        var code: String? = null
        // Bit 0 tracks "client" and bit 1 tracks "code". With both keys present the mask ends as
        // -4. With only "code" present it is -3, so client uses its default.
        var mask0 = -1


        while (reader.hasNext()) {
            // The index follows the order given to Options.of. A result of -1 means an unlisted
            // name, and that name must be skipped before its value.
            when (reader.selectName(options)) {
                0 -> {
                    client = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffeL.toInt()
                }
                1 -> {
                    code = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffdL.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()


        // The constructor (String, String, int mask, marker) is resolved once and cached. If two
        // threads make the first call at the same time, each may resolve it and store the same
        // result.
        val localConstructor: Constructor<ConfirmAccountBody> = this@ConfirmAccountBodyJsonAdapter.constructorRef
                ?: ConfirmAccountBody::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this@ConfirmAccountBodyJsonAdapter.constructorRef = it }
        return localConstructor.newInstance(
                client,
                code,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: ConfirmAccountBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("client")
        nullableStringAdapter.toJson(writer, value.client)

        writer.name("code")
        nullableStringAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
