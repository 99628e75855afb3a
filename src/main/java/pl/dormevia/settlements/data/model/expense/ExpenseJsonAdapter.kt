/*
 * Converts Expense objects to and from JSON with Moshi, mapping the keys "title", "bill_id" and
 * "participator_expenses" onto the properties name, settlementId and participants. fromJson reads
 * keys in any order into locals and records in a bit mask which ones appeared. It then builds the
 * Expense through a constructor found by reflection, which fills defaults for the absent keys.
 * toJson writes every property back under the same keys.
 */
package pl.dormevia.settlements.data.model.expense

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import pl.dormevia.settlements.data.model.participant.ExpenseParticipant
import java.lang.reflect.Constructor
import java.util.Date

class ExpenseJsonAdapter(moshi: Moshi) : JsonAdapter<Expense>() {
    /**
     * Key order fixes the indices selectName returns and the fromJson branches match, from 0 for
     * "id" to 6 for "participator_expenses".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "title", "description",
        "bill_id", "borrowed", "date_end", "participator_expenses")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "description")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
        emptySet(), "borrowed")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
        emptySet(), "dateEnd")

    private val nullableListOfExpenseParticipantAdapter:
        JsonAdapter<List<ExpenseParticipant>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ExpenseParticipant::class.java),
            emptySet(), "participants")

    @Volatile
    private var constructorRef: Constructor<Expense>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(Expense)") }

    override fun fromJson(reader: JsonReader): Expense {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var settlementId: String? = null
        // Placeholder only: if "borrowed" is absent its mask bit stays set and the constructor
        // uses the parameter default instead of this 0.0f.
        var borrowed = 0.0f
        var dateEnd: Date? = null
        var participants: List<ExpenseParticipant>? = null
        // Each property read clears its bit; the mask tells the defaults constructor which values were given
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any unlisted key; a
            // repeated key is read again and the later value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Example: after "id" and "title" are read, mask is 0xFFFFFFFC, so bits 2 to 6
                    // still ask for defaults for description through participants.
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "title", reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    // A JSON null is accepted here and still clears the bit, so null is kept
                    // rather than replaced by a default.
                    description = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    settlementId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("settlementId", "bill_id", reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    borrowed = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("borrowed", "borrowed", reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    dateEnd = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    participants = nullableListOfExpenseParticipantAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
            }
        }
        reader.endObject()
        // getDeclaredConstructor throws NoSuchMethodException if Expense has no constructor taking
        // these seven property types plus the mask and marker.
        val constructor = constructorRef
            ?: Expense::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                String::class.java, String::class.java, Float::class.javaPrimitiveType, Date::class.java,
                List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }
        // The trailing null fills the marker slot; any parameter whose mask bit is set gets its
        // default instead of the value passed.
        return constructor.newInstance(id, name, description, settlementId,
            borrowed, dateEnd, participants, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: Expense?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All seven keys are written in options order; whether null values appear depends on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("bill_id")
        stringAdapter.toJson(writer, value.settlementId)
        writer.name("borrowed")
        floatAdapter.toJson(writer, value.borrowed)
        writer.name("date_end")
        nullableDateAdapter.toJson(writer, value.dateEnd)
        writer.name("participator_expenses")
        nullableListOfExpenseParticipantAdapter.toJson(writer, value.participants)
        writer.endObject()
    }
}
