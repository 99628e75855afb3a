/*
 * Converts between JSON objects and Award values, reading and writing thirteen fixed keys such as
 * "title_en" and "address_required". Reading walks the object one key at a time. Each value goes
 * to a delegate adapter for its type, and a bitmask records which keys appeared. The values and
 * the mask then go to a reflected Award constructor, which is looked up once and cached, and which
 * applies property defaults for any absent keys. Writing emits every key in a fixed order, nulls
 * included, and rejects a null Award.
 */
package pl.dormevia.api.model.chipin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import org.joda.time.DateTime
import java.lang.reflect.Constructor

class AwardJsonAdapter(moshi: Moshi) : JsonAdapter<Award>() {
  /**
   * selectName returns a name's position in this list, so the when branches in fromJson and the
   * mask bit numbers depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "title_en", "picture_url", "picture", "content", "content_en", "amount", "limited", "participants", "delivery", "available", "address_required")
  /**
   * One String delegate serves all seven text keys, and each delegate below is likewise shared by
   * every key of its type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")
  /**
   * The boxed Integer type is requested so that a JSON null can be read as null; limited and
   * participants also use this delegate.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "amount")
  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java, emptySet(), "delivery")
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "available")

  @Volatile
  private var constructorRef: Constructor<Award>? = null

  override fun fromJson(reader: JsonReader): Award {
    var id: String? = null
    var title: String? = null
    var title_en: String? = null
    var picture_url: String? = null
    var picture: String? = null
    var content: String? = null
    var content_en: String? = null
    var amount: Int? = null
    var limited: Int? = null
    var participants: Int? = null
    var delivery: DateTime? = null
    var available: Boolean? = null
    var address_required: Boolean? = null
    reader.beginObject()
    // A cleared bit marks a property read from JSON; set bits make the constructor use its default.
    var mask0 = -1
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value, and its bit simply stays cleared.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          // An explicit JSON null still clears the bit, so the constructor receives null instead
          // of falling back to the property's default.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title_en = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          picture_url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          picture = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          content = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          content_en = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          amount = nullableIntAdapter.fromJson(reader)
          // Example: if only "id" and "amount" arrive, the mask ends as 0xffffff7e, with bits 0
          // and 7 cleared, and the other eleven properties take their defaults.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          limited = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          participants = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          delivery = nullableDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          available = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          address_required = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next key or at the
          // object's end.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The lookup must match Award's defaults-aware constructor: thirteen property types, then an
    // int mask and the marker type; Int and Boolean are boxed to match nullable parameters.
    val localConstructor: Constructor<Award> = this.constructorRef ?: Award::class.java.getDeclaredConstructor(
        String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
        String::class.java, String::class.java, Int::class.javaObjectType, Int::class.javaObjectType,
        Int::class.javaObjectType, DateTime::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Argument n pairs with mask bit n, so this order must follow the options list; the trailing
    // null fills the marker parameter.
    return localConstructor.newInstance(
        id,
        title,
        title_en,
        picture_url,
        picture,
        content,
        content_en,
        amount,
        limited,
        participants,
        delivery,
        available,
        address_required,
        mask0,
        null
    )
  }

  override fun toJson(writer: JsonWriter, value: Award?) {
    // Null Awards are not written here; callers wanting JSON null must wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("title_en")
    // Kotlin property names differ from the JSON keys, which are the same snake_case names that
    // fromJson reads, so a write followed by a read maps each value back.
    nullableStringAdapter.toJson(writer, value.titleEn)
    writer.name("picture_url")
    nullableStringAdapter.toJson(writer, value.pictureUrl)
    writer.name("picture")
    nullableStringAdapter.toJson(writer, value.picture)
    writer.name("content")
    nullableStringAdapter.toJson(writer, value.content)
    writer.name("content_en")
    nullableStringAdapter.toJson(writer, value.contentEn)
    writer.name("amount")
    nullableIntAdapter.toJson(writer, value.amount)
    writer.name("limited")
    nullableIntAdapter.toJson(writer, value.limited)
    writer.name("participants")
    nullableIntAdapter.toJson(writer, value.participants)
    writer.name("delivery")
    nullableDateTimeAdapter.toJson(writer, value.delivery)
    writer.name("available")
    nullableBooleanAdapter.toJson(writer, value.available)
    writer.name("address_required")
    // addressNeeded is written under "address_required", which fromJson passes as the thirteenth
    // constructor argument.
    nullableBooleanAdapter.toJson(writer, value.addressNeeded)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Award)"
}
