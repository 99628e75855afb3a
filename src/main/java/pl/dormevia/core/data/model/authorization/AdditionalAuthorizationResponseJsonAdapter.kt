/*
 * Converts AdditionalAuthorizationResponse to and from JSON, handing the single nested object to
 * the adapter Moshi supplies for AdditionalAuthorization. Reading accepts only the
 * additional_authorization key and skips all others. Writing emits that one key.
 */
package pl.dormevia.core.data.model.authorization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Objects

class AdditionalAuthorizationResponseJsonAdapter(moshi: Moshi): JsonAdapter<AdditionalAuthorizationResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("additional_authorization")
    private val nullableAdditionalAuthorizationAdapter: JsonAdapter<AdditionalAuthorization> = moshi.adapter(AdditionalAuthorization::class.java, emptySet(), "additionalAuthorization")
    @Volatile private var constructorRef: Constructor<AdditionalAuthorizationResponse>? = null


    /**
     * 53 is only an initial buffer size for the builder, not a limit.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("AdditionalAuthorizationResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): AdditionalAuthorizationResponse? {
        var additionalAuthorization: AdditionalAuthorization? = null
        reader.beginObject()
        // Only bit 0 is used; a missing key leaves it set so the default null applies, which is
        // the same result an explicit JSON null gives.
        var mask: Int = -0x1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> { additionalAuthorization = nullableAdditionalAuthorizationAdapter.fromJson(reader); mask = mask and 0xfffffffe.toInt() }
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor; the mask tells which values were absent.
        @Suppress("UNCHECKED_CAST")
        var localRef = constructorRef
        if (localRef == null) {
            // Looked up once and cached; the trailing int and marker parameters receive the mask
            // and a null placeholder.
            localRef = AdditionalAuthorizationResponse::class.java.getDeclaredConstructor(AdditionalAuthorization::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
            constructorRef = localRef
        }
        return localRef!!.newInstance(additionalAuthorization, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: AdditionalAuthorizationResponse?) {
        // A null value throws here before anything is written.
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("additional_authorization")
        nullableAdditionalAuthorizationAdapter.toJson(writer, value?.additionalAuthorization)
        writer.endObject()
    }
}
