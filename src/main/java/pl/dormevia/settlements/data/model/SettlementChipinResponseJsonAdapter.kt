/*
 * Reads and writes SettlementChipinResponse JSON for Moshi. fromJson walks the object once and
 * matches each name against options by index. It decodes each value with the matching delegate
 * adapter and clears one bit of a mask for each field seen. It then builds the instance through
 * the reflective default-arguments constructor, which is looked up once and cached in
 * constructorRef. toJson writes all four keys in a fixed order.
 */
package pl.dormevia.settlements.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import pl.dormevia.settlements.data.model.participant.BillParticipant

/**
 * Moshi adapter for [SettlementChipinResponse]; missing fields fall back to the
 * constructor defaults through the synthetic default-arguments constructor.
 */
internal class SettlementChipinResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<SettlementChipinResponse>() {

  /**
   * The index order here drives the when branches in fromJson: 0 is id, 1 is chip, 2 is
   * include_chip_expense_info and 3 is bill_participators.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id",
          "chip",
          "include_chip_expense_info",
          "bill_participators")

  private val stringAdapter: JsonAdapter<String> =
          moshi.adapter(String::class.java, emptySet(), "id")

  private val chipinAdapter: JsonAdapter<Chipin> =
          moshi.adapter(Chipin::class.java, emptySet(), "chipin")

  private val booleanAdapter: JsonAdapter<Boolean> =
          moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
                  "includeChipinExpenseInfo")

  private val listOfBillParticipantAdapter:
          JsonAdapter<List<BillParticipant>> =
          moshi.adapter(Types.newParameterizedType(List::class.java,
                  BillParticipant::class.java), emptySet(), "participants")

  /**
   * Volatile so that a constructor cached by one thread is visible to the others; if two threads
   * race, each looks it up and stores a reference to the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<SettlementChipinResponse>? = null

  override fun toString(): String = "GeneratedJsonAdapter(" +
          "SettlementChipinResponse)"

  override fun fromJson(reader: JsonReader): SettlementChipinResponse {
    // A set bit i means constructor parameter i takes its default, and all bits start set; for
    // example, JSON with only id and chip leaves 0xFFFFFFFC, so includeChipinExpenseInfo and
    // participants get false and an empty list.
    var localId = 0xFFFFFFFFL
    reader.beginObject()
    var id: String? = null
    var chipin: Chipin? = null
    // Starts as false rather than null so that the primitive boolean slot of the reflective call
    // still has a value when the key is absent.
    var includeChipinExpenseInfo: Boolean? = false
    var participants: List<BillParticipant>? = null
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null for any known key throws instead of falling back to the default.
          id = stringAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("id", "id", reader)
          localId = localId and 0xFFFFFFFEL
        }
        1 -> {
          chipin = chipinAdapter.fromJson(reader) ?: throw
                  Util.unexpectedNull("chipin", "chip", reader)
          localId = localId and 0xFFFFFFFDL
        }
        2 -> {
          includeChipinExpenseInfo = booleanAdapter.fromJson(reader)
                  ?: throw
                          Util.unexpectedNull("includeChipinExpenseInfo",
                                  "include_chip_expense_info", reader)
          localId = localId and 0xFFFFFFFBL
        }
        3 -> {
          participants = listOfBillParticipantAdapter.fromJson(reader) ?:
                  throw
                          Util.unexpectedNull("participants",
                                  "bill_participators", reader)
          localId = localId and 0xFFFFFFF7L
        }
      }
    }
    reader.endObject()
    val localConstructor: Constructor<SettlementChipinResponse> =
            this.constructorRef ?: SettlementChipinResponse::class.java.getDeclaredConstructor(
                    String::class.java, Chipin::class.java,
                    Boolean::class.javaPrimitiveType, List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
    // The trailing int is the mask, and the final null fills the default-constructor marker
    // parameter.
    return localConstructor.newInstance(
            id,
            chipin,
            includeChipinExpenseInfo,
            participants,
            localId.toInt(),
            null
    )
  }

  override fun toJson(writer: JsonWriter, value: SettlementChipinResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, defaults included, so the output carries all four keys that
    // fromJson recognises.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("chip")
    chipinAdapter.toJson(writer, value.chipin)
    writer.name("include_chip_expense_info")
    booleanAdapter.toJson(writer, value.includeChipinExpenseInfo)
    writer.name("bill_participators")
    listOfBillParticipantAdapter.toJson(writer, value.participants)
    writer.endObject()
  }
}
