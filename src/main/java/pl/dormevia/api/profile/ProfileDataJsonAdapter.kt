/*
 * Maps ProfileData to a JSON object with fullname, url and avatar_url keys and back, using one
 * shared nullable String adapter for all three values. fromJson fills locals for the keys it
 * recognizes, skips any others and clears one mask bit per recognized key. It then passes the
 * locals plus that mask to the cached default-arguments constructor. toJson writes the three
 * properties in the same order.
 */
package pl.dormevia.api.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ProfileDataJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileData>() {

  private val options: JsonReader.Options = JsonReader.Options.of("fullname",
  "url",
      "avatar_url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
  emptySet(), "fullname")

  @Volatile
  private var constructorRef: Constructor<ProfileData>? = null

  override fun toString(): String = "GeneratedJsonAdapter(ProfileData)"

  override fun fromJson(reader: JsonReader): ProfileData {
    var fullname: String? = null
    var url: String? = null
    var avatarUrl: String? = null
    // Bit 0 is fullname, bit 1 is url and bit 2 is avatar_url. A bit still set after the loop
    // selects that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          fullname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          avatarUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          // An unknown key and its whole value, including any nested object or array, are skipped
          // so parsing continues at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var localConstructor = constructorRef
    if (localConstructor == null) {
      localConstructor =
          ProfileData::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
    }
    // For example, JSON with only url gives mask0 = 0xfffffffd, so fullname and avatarUrl take
    // their defaults and url gets the parsed value. The trailing null fills the marker parameter.
    return localConstructor!!.newInstance(fullname, url, avatarUrl, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: ProfileData?) {
    if (value == null) { throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.") }
    writer.beginObject()
    writer.name("fullname")
    nullableStringAdapter.toJson(writer, value.fullname)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("avatar_url")
    nullableStringAdapter.toJson(writer, value.avatarUrl)
    writer.endObject()
  }
}
