/*
 * Converts between a JSON object and PaymentData, whose one field maps string keys to lists of
 * Payment objects. The nested map-and-list adapter comes from the supplied Moshi instance, so each
 * Payment is handled by whatever Payment adapter that instance has.
 */
package pl.dormevia.api.model.payment

import com.squareup.moshi.Types

class PaymentDataJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<PaymentData>() {
  
  /**
   * selectName returns an index into these names, so 0 below means "payments" and -1 means any
   * other key.
   */
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("payments")
  
  private val nullableMapOfStringListOfPaymentAdapter:
      com.squareup.moshi.JsonAdapter<Map<String, List<Payment>>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      Types.newParameterizedType(List::class.java, Payment::class.java)), emptySet(), "payments")
  
  override fun toString(): String = "GeneratedJsonAdapter(PaymentData)"
  
  override fun fromJson(reader: com.squareup.moshi.JsonReader): PaymentData {
    var payments: Map<String, List<Payment>>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "payments" appears more than once, the last value wins; if it is absent, payments
        // stays null.
        0 -> payments = nullableMapOfStringListOfPaymentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaymentData(
        payments = payments
    )
  }
  
  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: PaymentData?) {
    requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("payments")
    nullableMapOfStringListOfPaymentAdapter.toJson(writer, value.payments)
    writer.endObject()
  }
}
