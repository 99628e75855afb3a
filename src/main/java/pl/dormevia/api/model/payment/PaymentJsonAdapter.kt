/*
 * Reads and writes Payment as a JSON object with nine keys, and maps the JSON name
 * selected_award_id to the selectedAwardId property. fromJson stores each key it finds in a local
 * and clears one bit in mask0 for that key. It then passes all the values plus the mask to
 * Payment's synthetic defaults constructor, so properties whose keys were missing take the
 * defaults declared on Payment, not the local placeholders. That constructor is looked up by
 * reflection once and cached in constructorRef. toJson writes every key in a fixed order,
 * whichever keys were present when the object was read.
 */
package pl.dormevia.api.model.payment

import org.joda.time.DateTime
import java.lang.reflect.Constructor

class PaymentJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<Payment>()
    {
  
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("id", "fullname", "email", "amount", "currency", "date", "canReturn", "returned", "selected_award_id")
  
  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "id")
  
  private val doubleAdapter: com.squareup.moshi.JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
      emptySet(), "amount")
  
  private val nullableDateTimeAdapter: com.squareup.moshi.JsonAdapter<DateTime?> =
      moshi.adapter(DateTime::class.java, emptySet(), "date")
  
  private val nullableBooleanAdapter: com.squareup.moshi.JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canReturn")
  
  /**
   * Volatile so a constructor resolved on one thread is seen by others; if two threads race, both
   * look up the same constructor and either cached copy works.
   */
  @Volatile
  private var constructorRef: Constructor<Payment>? = null
  
  override fun toString(): String = "GeneratedJsonAdapter(Payment)"
  
  override fun fromJson(reader: com.squareup.moshi.JsonReader): Payment {
    // The 0.0 is only a placeholder for a primitive slot; when amount is missing, its mask bit
    // stays set and the constructor uses Payment's own default instead.
    var amount_: Double? = 0.0
    var id: String? = null
    var fullname: String? = null
    var email: String? = null
    var currency: String? = null
    var date: DateTime? = null
    var canReturn: Boolean? = null
    var returned: Boolean? = null
    var selected_award_id: String? = null
    // All 32 bits start set, and reading the nth option clears bit n; for example, reading only id
    // and amount leaves mask0 = -1 and ~1 and ~8, which is 0xfffffff6.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          fullname = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          amount_ = doubleAdapter.fromJson(reader)
          // amount is a primitive double, so a JSON null is rejected with the exception
          // Util.unexpectedNull builds rather than being passed on.
          if (amount_ == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("amount", "amount", reader)
          }
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          currency = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          date = nullableDateTimeAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          canReturn = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          returned = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          selected_award_id = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffeff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = constructorRef ?: Payment::class.java.getDeclaredConstructor(String::class.java,
        String::class.java, String::class.java, Double::class.javaPrimitiveType, String::class.java,
        DateTime::class.java, Boolean::class.javaObjectType, Boolean::class.javaObjectType,
        String::class.java, Int::class.javaPrimitiveType,
        com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    // Arguments must follow the parameter order looked up above; the trailing null fills the
    // marker parameter, which only gives the synthetic constructor a distinct signature.
    return localConstructor.newInstance(
        id,
        fullname,
        email,
        amount_,
        currency,
        date,
        canReturn,
        returned,
        selected_award_id,
        mask0,
        null
    )
  }
  
  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: Payment?) {
    requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("fullname")
    nullableStringAdapter.toJson(writer, value.fullname)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("amount")
    doubleAdapter.toJson(writer, value.amount)
    writer.name("currency")
    nullableStringAdapter.toJson(writer, value.currency)
    writer.name("date")
    nullableDateTimeAdapter.toJson(writer, value.date)
    writer.name("canReturn")
    nullableBooleanAdapter.toJson(writer, value.canReturn)
    writer.name("returned")
    nullableBooleanAdapter.toJson(writer, value.returned)
    writer.name("selected_award_id")
    nullableStringAdapter.toJson(writer, value.selectedAwardId)
    writer.endObject()
  }
}
