/*
 * Reads and writes Permission as a JSON object with the keys success and msg. fromJson records
 * which keys were present as cleared bits in mask0 and builds the object through Permission's
 * synthetic defaults constructor. A missing success therefore falls back to false and a missing
 * msg to null, as Permission declares. The constructor is resolved once by reflection and cached
 * for later calls.
 */
package pl.dormevia.api.model.permission

import java.lang.reflect.Constructor

class PermissionJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<Permission>()
    {
  
  private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of("success", "msg")
  
  private val booleanAdapter: com.squareup.moshi.JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "success")
  
  private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "msg")
  
  /**
   * Volatile so the cached constructor is visible across threads; a race only repeats the same
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<Permission>? = null
  
  override fun toString(): String = "GeneratedJsonAdapter(Permission)"
  
  override fun fromJson(reader: com.squareup.moshi.JsonReader): Permission {
    var success: Boolean? = false
    var msg: String? = null
    // For example, {"msg":"x"} clears only bit 1 and leaves mask0 at 0xfffffffd, so the set bit 0
    // tells the constructor to use the default for success.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          success = booleanAdapter.fromJson(reader)
          // success is a primitive boolean, so an explicit JSON null throws instead of becoming
          // false.
          if (success == null) {
            throw com.squareup.moshi.internal.Util.unexpectedNull("success", "success", reader)
          }
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          msg = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped along with their values, so extra fields in the response do
          // not fail the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor = constructorRef ?: Permission::class.java.getDeclaredConstructor(
        Boolean::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
        com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
    return localConstructor.newInstance(
        success,
        msg,
        mask0,
        null
    )
  }
  
  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: Permission?) {
    requireNotNull(value) { "value was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.name("msg")
    nullableStringAdapter.toJson(writer, value.msg)
    writer.endObject()
  }
}
