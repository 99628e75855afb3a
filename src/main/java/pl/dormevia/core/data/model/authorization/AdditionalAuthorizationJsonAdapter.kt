/*
 * Converts AdditionalAuthorization to and from JSON by walking the keys by hand. Reading collects
 * the three known fields, skips every other key, and records in a bitmask which fields were
 * present. It then builds the object through a constructor that applies the Kotlin defaults to the
 * absent fields. Writing names the three keys in a fixed order.
 */
package pl.dormevia.core.data.model.authorization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class AdditionalAuthorizationJsonAdapter(moshi: Moshi): JsonAdapter<AdditionalAuthorization>() {
    /**
     * Positions here are the indexes that selectName returns, matching the 0, 1 and 2 branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("messages", "token", "method")
    private val nullableAuthorizationMessagesAdapter: JsonAdapter<AuthorizationMessages> = moshi.adapter(AuthorizationMessages::class.java,
            emptySet(), "messages")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "token")
    @Volatile
    private var constructorRef: Constructor<AdditionalAuthorization>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(AdditionalAuthorization)"
    }

    override fun fromJson(reader: JsonReader): AdditionalAuthorization? {
        var messages: AuthorizationMessages? = null
        var token: String? = null
        var method: String? = null
        reader.beginObject()
        // Starts with every bit set, meaning every field takes its default, and each key found
        // clears its own bit. With only token present, bit 1 is cleared, so token keeps the parsed
        // value while messages defaults to null and method to an empty string.
        var mask: Int = -0x1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    messages = nullableAuthorizationMessagesAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    // A key present with a JSON null still clears its bit, so the field becomes
                    // null rather than the empty-string default.
                    token = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    method = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Reflectively invoke the synthetic defaults constructor; the mask tells which values were absent.
        @Suppress("UNCHECKED_CAST") var localRef = constructorRef
        // The constructor is looked up once and cached in the volatile field; if two first calls
        // overlap, both may look it up and the later store wins.
        if (localRef == null) {
            localRef = AdditionalAuthorization::class.java.getDeclaredConstructor(
                    AuthorizationMessages::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localRef
        }
        return  localRef!!.newInstance(
                messages,
                token,
                method,
                mask,
                null)
    }

    override fun toJson(writer: JsonWriter, value: AdditionalAuthorization?) {
        // A null value throws here, so nothing is written for it.
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("messages")
        nullableAuthorizationMessagesAdapter.toJson(writer, value?.messages)
        writer.name("token")
        nullableStringAdapter.toJson(writer, value?.token)
        writer.name("method")
        nullableStringAdapter.toJson(writer, value?.method)
        writer.endObject()
    }

}
