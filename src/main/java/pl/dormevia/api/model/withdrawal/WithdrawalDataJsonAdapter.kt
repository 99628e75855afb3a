/*
 * Reads and writes a WithdrawalData object as JSON with seven snake_case keys. Each value goes
 * through a nullable String, Double or DateTime adapter obtained from Moshi. fromJson collects the
 * values into locals and clears one bit per key it meets. It then builds the object through
 * WithdrawalData's synthetic default-arguments constructor, which it looks up by reflection and
 * caches in constructorRef. toJson writes every property back under the same keys, in the order of
 * the options list.
 */
package pl.dormevia.api.model.withdrawal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

/**
 * WithdrawalData JSON adapter
 * @param moshi moshi
 */
internal class WithdrawalDataJsonAdapter(moshi: Moshi) : JsonAdapter<WithdrawalData>() {

  /**
   * Options
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "bank_number",
    "chip_subject",
    "title",
    "amount",
    "commision",
    "currency",
    "date"
  )

  /**
   * String adapter
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java,
    emptySet(),
    "bankNumber"
  )

  /**
   * Double adapter
   */
  private val nullableDoubleAdapter:
    JsonAdapter<Double?> = moshi.adapter(
    Double::class.javaObjectType,
    emptySet(),
    "amount"
  )

  /**
   * Date time adapter
   */
  private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(
    DateTime::class.java,
    emptySet(),
    "date"
  )

  /**
   * Constructor ref
   */
  @Volatile
  private var constructorRef: Constructor<WithdrawalData>? = null

  /**
   * Adapter description
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(WithdrawalData)"
  }

  /**
   * From json to withdrawal
   */
  override fun fromJson(reader: JsonReader): WithdrawalData {
    var bankNumber: String? = null
    var chipSubject: String? = null
    var title: String? = null
    var amount: Double? = null
    var commission: Double? = null
    var currency: String? = null
    var date: DateTime? = null
    // Starts with all bits set. Each bit stands for one constructor parameter in declaration
    // order, and a bit still set makes the constructor use that parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          bankNumber = nullableStringAdapter.fromJson(reader)
          // The bit is cleared even when the JSON value is null, so an explicit null replaces the
          // default. A repeated key overwrites the earlier value.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          chipSubject = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          amount = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          commission = nullableDoubleAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          currency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          date = nullableDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        -1 -> {
          // selectName returned -1 for a key outside options, so both the name and its value are
          // consumed to leave the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var localConstructor = constructorRef
    if (localConstructor == null) {
      // The parameter types must match the synthetic constructor exactly: the seven property types
      // (Double boxed so null fits), then the Int mask and the marker class. This lookup runs only
      // while constructorRef is still null.
      localConstructor = WithdrawalData::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          Double::class.javaObjectType,
          Double::class.javaObjectType,
          String::class.java,
          DateTime::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
      )
      constructorRef = localConstructor
    }
    // For example, a body holding only title and amount clears bits 2 and 3, leaving mask0 as
    // 0xfffffff3. The other five parameters then take their defaults, while title and amount get
    // the parsed values.
    return localConstructor!!.newInstance(
        bankNumber,
        chipSubject,
        title,
        amount,
        commission,
        currency,
        date,
        mask0,
        null
    )
  }

  /**
   * To json
   */
  override fun toJson(writer: JsonWriter, value: WithdrawalData?) {
    if (value == null) { throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.") }
    writer.beginObject()
    writer.name("bank_number")
    nullableStringAdapter.toJson(writer, value.bankNumber)
    writer.name("chip_subject")
    nullableStringAdapter.toJson(writer, value.chipSubject)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("amount")
    nullableDoubleAdapter.toJson(writer, value.amount)
    writer.name("commision")
    nullableDoubleAdapter.toJson(writer, value.commision)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.name("date")
    nullableDateTimeAdapter.toJson(writer, value.date)
    writer.endObject()
  }
}
