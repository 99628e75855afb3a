/*
 * Converts VerificationData to and from a JSON object with five string keys. fromJson collects
 * matching values into locals and clears one bit of a presence mask for each key it reads. After
 * the object closes, it calls the reflected default-argument constructor and caches it for later
 * calls. Unknown keys are skipped with their values, and toJson writes all five keys in
 * declaration order, null ones included.
 */
package pl.dormevia.api.model.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VerificationDataJsonAdapter(moshi: Moshi) : JsonAdapter<VerificationData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bank_number", "amount",
      "address", "receiiver", "title")

  /**
   * A single string adapter is reused for all five fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "bankNumber")

  @Volatile
  private var constructorRef: Constructor<VerificationData>? = null

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("VerificationData").append(')')
  }

  override fun fromJson(reader: JsonReader): VerificationData {
    var bankNumber: String? = null
    var amount: String? = null
    var address: String? = null
    var receiiver: String? = null
    var title: String? = null
    // Bit i stands for the i-th constructor parameter, from bank_number as bit 0 through title as
    // bit 4, and a set bit makes the constructor use that parameter's default. For example, input
    // holding only amount and title clears bits 1 and 4, giving 0xffffffed. The other three fields
    // then default to null.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bankNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          amount = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          address = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          receiiver = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its whole value keeps the reader positioned at the next
          // key, even when the value is a nested object or array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The parameter list mirrors the five strings, followed by the mask and a marker argument
    // passed as null. It must be changed whenever a field is added or reordered.
    val localConstructor = this.constructorRef
        ?: VerificationData::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    @Suppress("RemoveExplicitTypeArguments")
    return localConstructor.newInstance(
        bankNumber,
        amount,
        address,
        receiiver,
        title,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: VerificationData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Names here must match the options table and the @Json names, including receiiver, or a
    // written object will not read back fully.
    writer.name("bank_number")
    nullableStringAdapter.toJson(writer, value.bankNumber)
    writer.name("amount")
    nullableStringAdapter.toJson(writer, value.amount)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)
    writer.name("receiiver")
    nullableStringAdapter.toJson(writer, value.receiiver)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.endObject()
  }
}
