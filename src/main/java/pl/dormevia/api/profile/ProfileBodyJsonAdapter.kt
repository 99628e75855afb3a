/*
 * Serializes a ProfileBody to a JSON object with one client key and parses it back. fromJson reads
 * the value and records in mask0 whether the key appeared. It then creates the instance through
 * the Kotlin default-arguments constructor, which is found by reflection on the first call and
 * kept in constructorRef for later calls.
 */
package pl.dormevia.api.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ProfileBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileBody>() {

  private val options: JsonReader.Options = JsonReader.Options.of("client")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
  emptySet(), "client")

  @Volatile
  private var constructorRef: Constructor<ProfileBody>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ProfileBody)"

  override fun fromJson(reader: JsonReader): ProfileBody {
    var client: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          client = nullableStringAdapter.fromJson(reader)
          // Clearing bit 0 makes mask0 0xfffffffe, which tells the constructor to take client from
          // the argument rather than from its default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // The signature is the String parameter, then the Int mask, then the marker class that
      // identifies the synthetic constructor.
      localConstructor =
          ProfileBody::class.java.getDeclaredConstructor(String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
    }
    return localConstructor!!.newInstance(client, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: ProfileBody?) {
    // Null input is rejected here; a nullable result needs the adapter wrapped with nullSafe().
    if (value == null) { throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.") }
    writer.beginObject()
    writer.name("client")
    nullableStringAdapter.toJson(writer, value.client)
    writer.endObject()
  }
}
