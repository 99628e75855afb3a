/*
 * Converts BankAccount to and from a JSON object with the keys bank_number and data. fromJson
 * reads matching values into locals and records in a bit mask which keys were present. It then
 * builds the object through the Kotlin default-argument constructor, which it looks up by
 * reflection once and caches. toJson writes both keys in a fixed order.
 */
package pl.dormevia.api.model.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BankAccountJsonAdapter(moshi: Moshi) : JsonAdapter<BankAccount>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bank_number",
      "data")

  /**
   * One string adapter serves both fields, since both are nullable strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "bankNumber")

  @Volatile
  private var constructorRef: Constructor<BankAccount>? = null

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("BankAccount").append(')')
  }

  override fun fromJson(reader: JsonReader): BankAccount {
    var bankNumber: String? = null
    var data: String? = null
    // Every bit starts set, and a set bit makes the constructor use that parameter's default.
    // Reading bank_number clears bit 0 and reading data clears bit 1. With only data present, the
    // mask ends as 0xfffffffd, so bankNumber keeps its null default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bankNumber = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          data = nullableStringAdapter.fromJson(reader)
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
    // If threads race, the lookup may run more than once, but each run stores an equal
    // constructor, and @Volatile makes the stored reference visible to other threads.
    val localConstructor = this.constructorRef
        ?: BankAccount::class.java.getDeclaredConstructor(String::class.java,
            String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    @Suppress("RemoveExplicitTypeArguments")
    return localConstructor.newInstance(
        bankNumber,
        data,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: BankAccount?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // These names must match both the options table and the @Json names, or reading back what was
    // written loses fields.
    writer.name("bank_number")
    nullableStringAdapter.toJson(writer, value.bankNumber)
    writer.name("data")
    nullableStringAdapter.toJson(writer, value.data)
    writer.endObject()
  }
}
