/*
 * Reads and writes ParticipantWrapper for Moshi and hands the nested object to whichever
 * Participant adapter the Moshi instance supplies. The wrapper's property has no default, so the
 * key is required, and both a missing key and a JSON null are errors.
 */
package pl.dormevia.settlements.data.model.participant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ParticipantWrapperJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ParticipantWrapper>() {
    /**
     * The only recognised key; any other key is skipped along with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("participator")
    private val participantAdapter: JsonAdapter<Participant> =
        moshi.adapter(
            Participant::class.java,
            emptySet(),
            "participant",
        )

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("ParticipantWrapper").append(')')
    }

    override fun fromJson(reader: JsonReader): ParticipantWrapper {
        var participant: Participant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null under participator fails at once, and the error names both the
                // property and the JSON key.
                0 ->
                    participant = participantAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "participant",
                                "participator",
                                reader,
                            )
            }
        }

        reader.endObject()
        // A missing key is reported only after the object closes; if the key appears twice, the
        // last value read wins.
        participant ?: throw Util.missingProperty("participant", "participator", reader)
        return ParticipantWrapper(participant)
    }

    override fun toJson(
        writer: JsonWriter,
        value: ParticipantWrapper?,
    ) {
        // Refuses null so that callers who want null written must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }

        writer.beginObject()
        writer.name("participator")
        participantAdapter.toJson(writer, value.participant)
        writer.endObject()
    }
}
