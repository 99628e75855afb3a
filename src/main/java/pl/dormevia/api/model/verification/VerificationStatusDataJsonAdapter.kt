/*
 * Converts VerificationStatusData to and from a JSON object that holds a status number and a
 * nested account object. fromJson reads each known key through its own delegate adapter and tracks
 * which keys were present in a mask. It builds the instance through a cached, reflected
 * default-argument constructor. toJson writes both keys and hands the nested object to the
 * BankAccount adapter.
 */
package pl.dormevia.api.model.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VerificationStatusDataJsonAdapter(moshi: Moshi) : JsonAdapter<VerificationStatusData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "account")

  /**
   * The boxed Integer type is requested so that status can hold null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

  /**
   * The nested account is read and written by whatever adapter Moshi resolves for BankAccount.
   */
  private val nullableBankAccountAdapter: JsonAdapter<BankAccount?> =
      moshi.adapter(BankAccount::class.java, emptySet(), "account")

  @Volatile
  private var constructorRef: Constructor<VerificationStatusData>? = null

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("VerificationStatusData").append(')')
  }

  override fun fromJson(reader: JsonReader): VerificationStatusData {
    var status: Int? = null
    var account: BankAccount? = null
    // Bit 0 tracks status and bit 1 tracks account. With only status present, the mask ends as
    // 0xfffffffe, so account takes its null default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          status = nullableIntAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          account = nullableBankAccountAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Int::class.javaObjectType matches the boxed status parameter, while the mask is passed as a
    // primitive int.
    val localConstructor = this.constructorRef
        ?: VerificationStatusData::class.java.getDeclaredConstructor(Int::class.javaObjectType,
            BankAccount::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
    @Suppress("RemoveExplicitTypeArguments")
    return localConstructor.newInstance(
        status,
        account,
        mask0,
        null)
  }

  override fun toJson(writer: JsonWriter, value: VerificationStatusData?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    nullableIntAdapter.toJson(writer, value.status)
    writer.name("account")
    // A null account is passed to the delegate adapter as it is, and that adapter decides how the
    // null is written.
    nullableBankAccountAdapter.toJson(writer, value.account)
    writer.endObject()
  }
}
