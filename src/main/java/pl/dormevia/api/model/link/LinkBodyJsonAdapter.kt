/*
 * Reads and writes LinkBody as a JSON object with optional "client" and "query" strings. fromJson
 * records in a bit mask which keys were present. It then builds the object through the class's
 * synthetic default-argument constructor, which it finds by reflection once and then caches.
 */
package pl.dormevia.api.model.link

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LinkBodyJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LinkBody>() {
  private val options: JsonReader.Options = JsonReader.Options.of("client", "query")

  /**
   * Both client and query share this one nullable String adapter.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "client")

  /**
   * Volatile, so a constructor cached by one thread is visible to others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<LinkBody>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("LinkBody").append(')') }

  override fun fromJson(reader: JsonReader): LinkBody {
    var client: String? = null
    var query: String? = null
    // Starts with every bit set, so each parameter takes its default until its key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          client = nullableStringAdapter.fromJson(reader)
          // Clear the property's bit so the synthetic constructor takes the read value.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          query = nullableStringAdapter.fromJson(reader)
          // Clears bit 1 for query. If only "query" is present, the mask ends as -3, so bit 0
          // stays set and client keeps its default null.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<LinkBody> = this.constructorRef
        ?: LinkBody::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        client,
        query,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: LinkBody?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("client")
    nullableStringAdapter.toJson(writer, value.client)
    writer.name("query")
    nullableStringAdapter.toJson(writer, value.query)
    writer.endObject()
  }
}
