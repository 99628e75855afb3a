/*
 * Reads and writes LinkData as a JSON object with "type" and "object" keys, and hands each value
 * to a nested Moshi adapter for LinkType or ChipinData. Each key that is present clears a bit in a
 * mask. The reflected synthetic constructor, cached after first use, uses that mask to choose
 * between read values and defaults.
 */
package pl.dormevia.api.model.link

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import pl.dormevia.api.model.chipin.ChipinData

class LinkDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LinkData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "object")

  /**
   * The LinkType adapter that Moshi supplies parses the enum values, so only that adapter handles
   * the raw type strings.
   */
  private val nullableLinkTypeAdapter: JsonAdapter<LinkType?> =
      moshi.adapter(LinkType::class.java, emptySet(), "type")

  private val nullableChipinDataAdapter: JsonAdapter<ChipinData?> =
      moshi.adapter(ChipinData::class.java, emptySet(), "additionalProperties")

  /**
   * Cached after first use; Volatile makes the cached value visible across threads.
   */
  @Volatile
  private var constructorRef: Constructor<LinkData>? = null

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("LinkData").append(')') }

  override fun fromJson(reader: JsonReader): LinkData {
    var type: LinkType? = null
    var additionalProperties: ChipinData? = null
    // All bits are set, so each parameter uses its default unless reading its key clears the bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          type = nullableLinkTypeAdapter.fromJson(reader)
          // Clear the property's bit so the synthetic constructor takes the read value.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          additionalProperties = nullableChipinDataAdapter.fromJson(reader)
          // Clears bit 1. If only "object" appears, the mask is -3, which leaves type at its
          // default null.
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
    val localConstructor: Constructor<LinkData> = this.constructorRef
        ?: LinkData::class.java.getDeclaredConstructor(LinkType::class.java, ChipinData::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
        type,
        additionalProperties,
        mask0,
        null
    )
  }

  /**
   * Both keys are written even when their values are null; the writer's serializeNulls setting
   * decides whether null entries appear.
   */
  override fun toJson(writer: JsonWriter, value: LinkData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableLinkTypeAdapter.toJson(writer, value.type)
    writer.name("object")
    nullableChipinDataAdapter.toJson(writer, value.additionalProperties)
    writer.endObject()
  }
}
