/*
 * Converts a WithdrawalList to and from a JSON object with a single withdrawals key, skipping any
 * other key. The array goes to a Moshi adapter for List<WithdrawalData>. Deserialization records
 * in mask0 whether the key was seen and builds the object through its default-arguments
 * constructor, found by reflection and then kept in constructorRef.
 */
package pl.dormevia.api.model.withdrawal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class WithdrawalListJsonAdapter(moshi: Moshi) : JsonAdapter<WithdrawalList>() {

  private val options: JsonReader.Options = JsonReader.Options.of("withdrawals")

  /**
   * Built from a parameterized List type so that Moshi supplies the element adapter for
   * WithdrawalData.
   */
  private val nullableListOfNullableWithdrawalDataAdapter: JsonAdapter<List<WithdrawalData>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      WithdrawalData::class.java), emptySet(), "withdrawals")

  @Volatile
  private var constructorRef: Constructor<WithdrawalList>? = null

  override fun toString(): String = "GeneratedJsonAdapter(WithdrawalList)"

  override fun fromJson(reader: JsonReader): WithdrawalList {
    var withdrawals: List<WithdrawalData>? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          withdrawals = nullableListOfNullableWithdrawalDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    var localConstructor = constructorRef
    if (localConstructor == null) {
      localConstructor =
          WithdrawalList::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
      constructorRef = localConstructor
    }
    // If the withdrawals key is absent, bit 0 stays set and the declared default is used. If it is
    // present, even as null, the parsed value is passed instead.
    return localConstructor!!.newInstance(withdrawals, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value: WithdrawalList?) {
    if (value == null) { throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.") }
    writer.beginObject()
    writer.name("withdrawals")
    nullableListOfNullableWithdrawalDataAdapter.toJson(writer, value.withdrawals)
    writer.endObject()
  }
}
