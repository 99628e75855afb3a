/*
 * Reads and writes ErrorData as a JSON object with the single key "userMessage" and skips every
 * other key. A one-bit mask records whether that key appeared. The mask is passed, along with the
 * value, to ErrorData's default-arguments constructor, which is found by reflection on first use
 * and kept in constructorRef for later calls.
 */
package pl.dormevia.core.data.model.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("EQUALS_NULL_CALL")
class ErrorDataJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userMessage")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "userMessage")

  @Volatile
  private var constructorRef: Constructor<ErrorData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ErrorData)"

  override fun fromJson(reader: JsonReader): ErrorData {
    var userMessage: String? = null
    // A set bit 0 means "use the default". Reading "userMessage" clears it, so the mask goes from
    // -1 to -2, and a repeated key just overwrites the earlier value.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userMessage = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unmatched name is not consumed by selectName, so both the name and its value must
          // be skipped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<ErrorData> = this.constructorRef ?:
        ErrorData::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter, which exists only so that this constructor has
    // its own signature.
    return localConstructor.newInstance(
        userMessage,
        mask0,
        null
    )
  }

  /**
   * A null ErrorData throws here instead of being written as JSON null. The "userMessage" key is
   * written even when its value is null.
   */
  override fun toJson(writer: JsonWriter, value: ErrorData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userMessage")
    nullableStringAdapter.toJson(writer, value.userMessage)
    writer.endObject()
  }
}
