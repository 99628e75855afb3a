/*
 * Converts SuccessData to and from a JSON object whose only recognised key is success. fromJson
 * keeps the last success value it sees in a local and builds the instance after the object closes.
 * Other keys are skipped along with their values.
 */
package pl.dormevia.api.model.success

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SuccessDataJsonAdapter(moshi: Moshi) : JsonAdapter<SuccessData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SuccessData").append(')')
  }

  override fun fromJson(reader: JsonReader): SuccessData {
    reader.beginObject()
    var success: Boolean? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Peeking for null lets {"success": null} leave the flag null, which isSuccess then
        // reports as false.
        0 -> success = if (reader.peek() == JsonReader.Token.NULL) reader.nextNull() else reader.nextBoolean()
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SuccessData().also { it.success = success }
  }

  override fun toJson(writer: JsonWriter, value: SuccessData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // A null flag is written as success: null rather than being left out.
    writer.name("success").value(value.success)
    writer.endObject()
  }
}
