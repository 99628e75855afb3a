/*
 * Reads and writes Category as a JSON object with the single key "nameen". Reading skips unknown
 * keys and tracks in a bitmask whether the key was present. It then builds the value through a
 * reflected constructor that is cached after the first lookup. Writing always emits the key, even
 * when its value is null, and throws for a null Category.
 */
package pl.dormevia.api.model.chipin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nameen")
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "nameen")

  @Volatile
  private var constructorRef: Constructor<Category>? = null

  override fun fromJson(reader: JsonReader): Category {
    var nameen: String? = null
    reader.beginObject()
    // A cleared bit marks a property read from JSON; set bits make the constructor use its default.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          nameen = nullableStringAdapter.fromJson(reader)
          // If "nameen" is absent the mask stays -1 and the constructor's default of null applies;
          // an explicit JSON null clears bit 0 and passes null, so both cases yield the same
          // Category.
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
    // The constructor takes the String, an int mask and the marker type; this reflective lookup
    // runs only while the cache is empty.
    val localConstructor: Constructor<Category> = this.constructorRef ?: Category::class.java.getDeclaredConstructor(
        String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The trailing null fills the marker parameter.
    return localConstructor.newInstance(
        nameen,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Category?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nameen")
    nullableStringAdapter.toJson(writer, value.nameen)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Category)"
}
