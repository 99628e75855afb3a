/*
 * Reads and writes Error objects and hands the nested "errors" object to the ErrorData adapter
 * that Moshi supplies, so parsing nests one object inside another. Unknown keys are skipped. A
 * one-bit mask records whether "errors" was present. The object is built through Error's
 * default-arguments constructor, which is looked up by reflection once and cached.
 */
package pl.dormevia.core.data.model.error

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("EQUALS_NULL_CALL")
class ErrorJsonAdapter(moshi: Moshi) : JsonAdapter<Error>() {
  private val options: JsonReader.Options = JsonReader.Options.of("errors")

  private val nullableErrorDataAdapter: JsonAdapter<ErrorData?> =
      moshi.adapter<ErrorData?>(ErrorData::class.java, emptySet(), "errors")

  @Volatile
  private var constructorRef: Constructor<Error>? = null

  override fun toString(): String = "GeneratedJsonAdapter(Error)"

  override fun fromJson(reader: JsonReader): Error {
    var errors: ErrorData? = null
    // For example, the mask stays -1 when "errors" is missing, which makes the constructor use the
    // default null. It becomes -2 once the key has been read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          errors = nullableErrorDataAdapter.fromJson(reader)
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
    // In this file Error names the class in this package, which takes precedence over
    // kotlin.Error. The cache is volatile, so a racing thread at worst repeats the lookup.
    val localConstructor: Constructor<Error> = this.constructorRef ?:
        Error::class.java.getDeclaredConstructor(ErrorData::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        errors,
        mask0,
        null
    )
  }

  /**
   * The "errors" key is always written, and a null ErrorData is passed to the nested adapter as it
   * is.
   */
  override fun toJson(writer: JsonWriter, value: Error?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("errors")
    nullableErrorDataAdapter.toJson(writer, value.errors)
    writer.endObject()
  }
}
