/*
 * Converts BillParticipant to and from JSON with Moshi. fromJson collects the four constructor
 * properties and a bit mask of which were present. It builds the object through a defaults
 * constructor found by reflection, then applies the separate "participant" key through the
 * property setter. toJson writes the same participant object under both "participator" and
 * "participant", since the participant getter returns _participant.
 */
package pl.dormevia.settlements.data.model.participant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BillParticipantJsonAdapter(moshi: Moshi) : JsonAdapter<BillParticipant>() {
    /**
     * Index 4, "participant", is not a constructor parameter, so its branch clears no mask bit and
     * is applied after construction.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "bill_id", "participator", "participant_type", "participant")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val participantAdapter: JsonAdapter<Participant> =
        moshi.adapter(Participant::class.java, emptySet(), "_participant")

    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "participantType")

    @Volatile
    private var constructorRef: Constructor<BillParticipant>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(BillParticipant)") }

    override fun fromJson(reader: JsonReader): BillParticipant {
        var id: String? = null
        var settlementId: String? = null
        var _participant: Participant? = null
        // Placeholder only: when "participant_type" is absent, bit 3 stays set and the constructor
        // uses the declared default PARTICIPANT (3).
        var participantType = 0
        var participant: Participant? = null
        // Each constructor property read clears its bit; the mask tells the defaults constructor which values were given
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    settlementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settlementId", "bill_id", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // Unknown keys are skipped as a whole, and a JSON null for any known key
                    // throws a JsonDataException naming both the property and the key.
                    _participant = participantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("_participant", "participator", reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    participantType = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participantType", "participant_type", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    // Kept in its own local; if both keys appear, this value replaces the
                    // "participator" one when assigned below.
                    participant = participantAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participant", "participant", reader)
                }
            }
        }
        reader.endObject()
        // The signature is the four properties, the mask int and the marker; after the first call
        // the lookup comes from constructorRef.
        val localConstructor: Constructor<BillParticipant> = this.constructorRef ?: BillParticipant::class.java.getDeclaredConstructor(String::class.java, String::class.java,
            Participant::class.java, Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        val result = localConstructor.newInstance(id, settlementId, _participant, participantType, mask, null)
        val localParticipant = participant
        // The participant setter always runs, even when the key was absent and the current value
        // is reassigned. As a result, the id always ends equal to the participant's id, replacing
        // any "id" read from JSON.
        result.participant = if (localParticipant === null) {
            result.participant
        } else {
            localParticipant
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: BillParticipant?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("bill_id")
        stringAdapter.toJson(writer, value.settlementId)
        writer.name("participator")
        participantAdapter.toJson(writer, value._participant)
        writer.name("participant_type")
        intAdapter.toJson(writer, value.participantType)
        writer.name("participant")
        // value.participant returns value._participant, so this writes the "participator" object a
        // second time under another key.
        participantAdapter.toJson(writer, value.participant)
        writer.endObject()
    }
}
