/*
 * Converts TransactionData to and from a JSON object with one optional "id" string, and hands the
 * string itself to a Moshi String adapter.
 */
package pl.dormevia.api.model.donation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TransactionDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransactionData>() {
  /**
   * selectName returns index 0 for "id" and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "id")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("TransactionData").append(')') }

  override fun fromJson(reader: JsonReader): TransactionData {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "id" appears more than once, each read overwrites the last, so the final value wins.
        0 -> id = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves id null, which matches the constructor default.
    return TransactionData(
        id = id
    )
  }

  override fun toJson(writer: JsonWriter, value: TransactionData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.endObject()
  }
}
