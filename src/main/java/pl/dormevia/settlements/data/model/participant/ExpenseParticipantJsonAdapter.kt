/*
 * Converts ExpenseParticipant objects to and from JSON. Reading gathers the known keys into local
 * variables and tracks which constructor arguments were supplied in a bit mask. It then builds the
 * object through the defaults-aware constructor found by reflection. Afterwards it assigns
 * borrowed and participant through their property setters, and those setters also fire observer
 * callbacks and overwrite id. Writing emits all seven keys in a fixed order, and participant is
 * written twice: once as participator and once as participant.
 */
package pl.dormevia.settlements.data.model.participant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ExpenseParticipantJsonAdapter(moshi: Moshi) : JsonAdapter<ExpenseParticipant>() {
    /**
     * The index of each name matches a branch in fromJson, so adding or reordering names means
     * renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "bill_id", "expense_id",
            "participator", "returned", "borrowed", "participant")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val participantAdapter: JsonAdapter<Participant> = moshi.adapter(Participant::class.java,
            emptySet(), "_participant")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "returned")

    @Volatile
    private var constructorRef: Constructor<ExpenseParticipant>? = null

    override fun toString(): String = "GeneratedJsonAdapter(ExpenseParticipant)"

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): ExpenseParticipant {
        // These locals hold parsed values until the object is built; null or 0f means nothing was
        // read for that key.
        var id: String? = null
        var settlementId: String? = null
        var expenseId: String? = null
        var _participant: Participant? = null
        // placeholder for the transient constructor parameter; its mask bit stays set so the default is used
        val _borrowed: Float? = 0f
        var returned: Float? = 0f
        // The borrowed key feeds this variable, which is applied later through the setter, not
        // through the constructor parameter.
        var borrowed: Float? = null
        // Bits 0 to 3 are cleared for id, bill_id, expense_id and participator, and bit 5 for
        // returned. Bit 4, for _borrowed, is never cleared. For example, JSON holding only id and
        // returned leaves 0xFFFFFFDE, so everything except those two takes its default.
        var mask0 = -1
        var participant: Participant? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                            reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    settlementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "settlementId", "bill_id", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    expenseId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "expenseId", "expense_id", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    _participant = participantAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "_participant", "participator", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    returned = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returned",
                            "returned", reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                // borrowed and participant clear no mask bit because they bypass the constructor.
                5 -> borrowed = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "borrowed", "borrowed", reader)
                6 -> participant = participantAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "participant", "participant", reader)
            }
        }
        reader.endObject()
        @Suppress("LocalVariableName")
        val localConstructorRef = constructorRef
        // The looked-up signature is the six constructor parameters, the int mask and the marker
        // type. It is cached in constructorRef after the first call.
        val localConstructor = if (localConstructorRef == null) {
            val constructor = ExpenseParticipant::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, String::class.java, Participant::class.java,
                    Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
            constructor
        } else localConstructorRef
        return localConstructor.newInstance(
                id,
                settlementId,
                expenseId,
                _participant,
                _borrowed,
                returned,
                mask0,
                null
        ).apply {
            // Both setters always run, even when the key was missing, because the fallback
            // reassigns the current value. The borrowed setter therefore notifies any observers,
            // and the participant setter resets id to the participant's id, whatever the id key
            // held.
            this.borrowed = borrowed ?: this.borrowed
            this.participant = participant ?: this.participant
        }
    }

    override fun toJson(writer: JsonWriter, value: ExpenseParticipant?) {
        // A null value throws instead of writing JSON null; nullable values need the nullSafe
        // wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("bill_id")
        stringAdapter.toJson(writer, value.settlementId)
        writer.name("expense_id")
        stringAdapter.toJson(writer, value.expenseId)
        writer.name("participator")
        participantAdapter.toJson(writer, value._participant)
        writer.name("returned")
        floatAdapter.toJson(writer, value.returned)
        // borrowed is read through its property, so the output reflects _borrowed even though
        // parsing never passes it to the constructor.
        writer.name("borrowed")
        floatAdapter.toJson(writer, value.borrowed)
        writer.name("participant")
        participantAdapter.toJson(writer, value.participant)
        writer.endObject()
    }
}
