/*
 * Converts AuthorizationMessages to and from JSON objects, reading the "alert" and "success" keys
 * into nullable string lists and writing both back. While reading, fromJson clears a bit in a mask
 * for each key it sees. It then builds the object through the Kotlin default-arguments
 * constructor, which it finds by reflection once and caches in constructorRef.
 */
package pl.dormevia.core.data.model.authorization

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("EQUALS_NULL_CALL")
class AuthorizationMessagesJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorizationMessages>() {
  /**
   * The order of these names sets what selectName returns: 0 for "alert" and 1 for "success".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("alert", "success")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "alerts")

  @Volatile
  private var constructorRef: Constructor<AuthorizationMessages>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AuthorizationMessages)"

  override fun fromJson(reader: JsonReader): AuthorizationMessages {
    var alerts: List<String>? = null
    var success: List<String>? = null
    // Every bit starts set, which tells the constructor to use the default for each parameter, and
    // each key that is read clears its bit. For example, if the input has only "success", mask0
    // ends as -3 (only bit 1 cleared), so alerts keeps its default of null. If a key repeats, the
    // last value wins.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          alerts = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          success = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume a name it fails to match, so the name and its whole value
          // are both skipped to keep the reader in step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If two threads both find the cache empty, each looks up the same constructor, so either
    // write gives the same result. The trailing null passed to newInstance fills the marker
    // parameter.
    val localConstructor: Constructor<AuthorizationMessages> = this.constructorRef ?:
        AuthorizationMessages::class.java.getDeclaredConstructor(List::class.java,
        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it }
    return localConstructor.newInstance(
        alerts,
        success,
        mask0,
        null
    )
  }

  /**
   * Both keys are written on every call, even when a list is null.
   */
  override fun toJson(writer: JsonWriter, value: AuthorizationMessages?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("alert")
    nullableListOfStringAdapter.toJson(writer, value.alerts)
    writer.name("success")
    nullableListOfStringAdapter.toJson(writer, value.success)
    writer.endObject()
  }
}
