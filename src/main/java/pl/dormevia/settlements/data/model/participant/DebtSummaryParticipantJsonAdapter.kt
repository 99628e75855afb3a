/*
 * Converts DebtSummaryParticipant objects to and from JSON objects whose keys differ from the
 * Kotlin property names. Reading pulls each known key into a local variable and records which
 * constructor arguments were supplied in a bit mask. It then calls the class's defaults-aware
 * constructor through reflection, so that absent fields keep their Kotlin defaults. isDebtPaid and
 * participant are not constructor arguments, so they are assigned afterwards. Writing always emits
 * all seven keys in a fixed order.
 */
package pl.dormevia.settlements.data.model.participant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class DebtSummaryParticipantJsonAdapter(moshi: Moshi) :
        JsonAdapter<DebtSummaryParticipant>() {
    /**
     * The index of each name is the number selectName returns, so this order must stay in step
     * with the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bill_id", "participator",
            "balanced_amount", "returned", "borrowed", "isDebtPaid", "participant")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "settlementId")

    private val participantAdapter: JsonAdapter<Participant> = moshi.adapter(Participant::class.java,
            emptySet(), "_participant")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
            emptySet(), "balancedAmount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "isDebtPaid")

    @Volatile
    private var constructorRef: Constructor<DebtSummaryParticipant>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DebtSummaryParticipant)"

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): DebtSummaryParticipant {
        // The 0f starting values are only placeholders: a field whose mask bit is still set gets
        // the class default, not this value.
        var settlementId: String? = null
        var _participant: Participant? = null
        var balancedAmount: Float? = 0f
        var returned: Float? = 0f
        var borrowed: Float? = 0f
        var isDebtPaid: Boolean? = null
        // All bits start set, and each key found clears its own bit: bit 0 is bill_id and bit 4 is
        // borrowed. For example, JSON holding only bill_id and returned leaves 0xFFFFFFF6, so
        // _participant, balancedAmount and borrowed take their defaults.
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
                    // An explicit JSON null for any known key throws a data exception that names
                    // both the property and the JSON key; it is not treated as absent.
                    settlementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "settlementId", "bill_id", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    _participant = participantAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "_participant", "participator", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    balancedAmount = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "balancedAmount", "balanced_amount", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    returned = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("returned",
                            "returned", reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    borrowed = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("borrowed",
                            "borrowed", reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                // isDebtPaid and participant clear no mask bit because they are set after
                // construction, not passed to the constructor.
                5 -> isDebtPaid = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "isDebtPaid", "isDebtPaid", reader)
                6 -> participant = participantAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "participant", "participant", reader)
            }
        }
        reader.endObject()
        @Suppress("LocalVariableName")
        val localConstructorRef = constructorRef
        // The constructor signature is the five real parameters, then the int mask, then the
        // default-constructor marker type.
        val localConstructor = if (localConstructorRef == null) {
            val constructor = DebtSummaryParticipant::class.java.getDeclaredConstructor(
                    String::class.java, Participant::class.java, Float::class.javaPrimitiveType,
                    Float::class.javaPrimitiveType, Float::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            this.constructorRef = constructor
            constructor
        } else localConstructorRef
        // The trailing null fills the marker parameter, which only tells this constructor apart
        // from the primary one.
        return localConstructor.newInstance(
                settlementId,
                _participant,
                balancedAmount,
                returned,
                borrowed,
                mask0,
                null
        ).apply {
            // A value is overwritten only if its key was present; otherwise the object keeps the
            // value it got during construction.
            this.isDebtPaid = isDebtPaid ?: this.isDebtPaid
            this.participant = participant ?: this.participant
        }
    }

    override fun toJson(writer: JsonWriter, value: DebtSummaryParticipant?) {
        // A null value is rejected here, so writing a nullable value needs the nullSafe wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including defaults, so the output always holds all seven
        // keys.
        writer.beginObject()
        writer.name("bill_id")
        stringAdapter.toJson(writer, value.settlementId)
        writer.name("participator")
        participantAdapter.toJson(writer, value._participant)
        writer.name("balanced_amount")
        floatAdapter.toJson(writer, value.balancedAmount)
        writer.name("returned")
        floatAdapter.toJson(writer, value.returned)
        writer.name("borrowed")
        floatAdapter.toJson(writer, value.borrowed)
        writer.name("isDebtPaid")
        booleanAdapter.toJson(writer, value.isDebtPaid)
        writer.name("participant")
        participantAdapter.toJson(writer, value.participant)
        writer.endObject()
    }
}
