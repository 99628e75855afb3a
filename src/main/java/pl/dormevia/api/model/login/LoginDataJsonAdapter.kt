/*
 * Reads and writes LoginData as a JSON object with one access_token key, and skips any unknown
 * key. fromJson collects the token and a bitmask of which parameters were seen. It then builds the
 * object through a reflected defaults constructor, looked up on first use and cached. toJson
 * writes the single key back.
 */
package pl.dormevia.api.model.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LoginDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("access_token")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "accessToken")

    @Volatile
    private var constructorRef: Constructor<LoginData>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(")
        append("LoginData")
        append(')')
    }

    override fun fromJson(reader: JsonReader): LoginData {
        var accessToken: String? = null
        // All bits set means every parameter takes its default; a present access_token clears bit
        // 0, so {} gives -1 and {"access_token":"x"} gives -2.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    accessToken = nullableStringAdapter.fromJson(reader)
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
        // The constructor is looked up once and kept in a volatile field; parallel first calls may
        // each look it up before one write sticks.
        val localConstructor: Constructor<LoginData> = constructorRef ?:
                LoginData::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
        return localConstructor.newInstance(accessToken, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value: LoginData?) {
        requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("access_token")
        nullableStringAdapter.toJson(writer, value.accessToken)
        writer.endObject()
    }
}
