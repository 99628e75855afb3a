/*
 * Reads and writes AwardData as a JSON object with the keys id and picture_url, using one nullable
 * String adapter for both.
 */
package pl.dormevia.api.model.chipin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AwardDataJsonAdapter(
moshi: Moshi
) : JsonAdapter<AwardData>() {

	private val options: JsonReader.Options = JsonReader.Options.of("id",
			"picture_url")

	private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
			emptySet(), "id")

	override fun toString(): String {
		return "GeneratedJsonAdapter(" + "AwardData" + ")"
	}

	@Suppress("UNCHECKED_CAST")
	override fun fromJson(reader: JsonReader): AwardData = reader.run {
		beginObject()
		var id: String? = null
		var pictureUrl: String? = null
		
		while (hasNext()) {
			// selectName gives the key's index in options, 0 for id and 1 for picture_url, or -1
			// for any other key. A repeated key keeps its last value, and a missing key stays
			// null.
			when (selectName(options)) {
				0 -> id = nullableStringAdapter.fromJson(this)
				1 -> pictureUrl = nullableStringAdapter.fromJson(this)
				-1 -> {
					// Unknown name, skip it.
					skipName()
					skipValue()
				}
			}
		}
		endObject()
		return AwardData(
				id = id,
				pictureUrl = pictureUrl
)
	}

	override fun toJson(writer: JsonWriter, value: AwardData?) {
		if (value == null) {
			throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
		}

		// Both names are always written, and a null value is passed to the nullable adapter as it
		// is.
		writer.beginObject()
		writer.name("id")
		nullableStringAdapter.toJson(writer, value.id)
		writer.name("picture_url")
		nullableStringAdapter.toJson(writer, value.pictureUrl)
		writer.endObject()
	}
}
