/*
 * Converts UserAddress to and from a JSON object with nine keys. fromJson reads each known key
 * through a String, Boolean or DateTime adapter and clears that key's bit in an Int mask. It then
 * builds the object through a cached reflective constructor that applies the data class defaults
 * wherever a bit is still set. toJson writes the nine keys in the same order. Any change to the
 * data class's fields must be mirrored in four places: the options table, the when branches, the
 * constructor parameter list and the newInstance arguments.
 */
package pl.dormevia.core.data.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

class UserAddressJsonAdapter(moshi: Moshi): JsonAdapter<UserAddress>() {

    /**
     * Positions 0 to 8 in this table match both the branch numbers and the mask bits used in
     * fromJson.
     */
    private val options = JsonReader.Options.of("city", "postalcode", "street", "phonepublic", "houseno", "valid",
            "datecreated", "dateedited", "datedeleted")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java,
            emptySet(), "city")

    /**
     * This adapter reads a JSON boolean into a nullable Boolean, so both true/false and null are
     * accepted for valid.
     */
    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "valid")

    /**
     * How the timestamps are parsed and written depends on whichever DateTime adapter the given
     * Moshi instance supplies.
     */
    private val nullableDateTimeAdapter = moshi.adapter<DateTime?>(DateTime::class.java,
            emptySet(), "dateCreated")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("UserAddress").append(')')
    }

    /**
     * The constructor is found once and reused; the volatile field makes a stored value visible to
     * other threads.
     */
    @Volatile
    private var constructorRef: Constructor<UserAddress>? = null

    override fun fromJson(reader: JsonReader): UserAddress {
        var city: String? = null
        var postalCode: String? = null
        var street: String? = null
        var phonePublic: String? = null
        var houseNo: String? = null
        var valid: Boolean? = null
        var dateCreated: DateTime? = null
        var dateEdited: DateTime? = null
        var dateDeleted: DateTime? = null

        reader.beginObject()
        // Cleared bits mark fields read from JSON; set bits get the constructor's defaults
        var mask = -1
        // Each key read clears its bit, and a key that appears twice simply overwrites the earlier
        // value. With only city and street present, bits 0 and 2 are cleared, giving 0xfffffffa,
        // so the other seven fields take their defaults.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    city = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    postalCode = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    street = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    phonePublic = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    houseNo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    // An explicit "valid": null clears bit 5, so the result holds null; only a
                    // missing key gives the default false.
                    valid = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xffffffdf.toInt()
                }
                6 -> {
                    dateCreated = nullableDateTimeAdapter.fromJson(reader)
                    mask = mask and 0xffffffbf.toInt()
                }
                7 -> {
                    dateEdited = nullableDateTimeAdapter.fromJson(reader)
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    dateDeleted = nullableDateTimeAdapter.fromJson(reader)
                    // Bit 8 is the highest bit used; nine fields fit in the single Int mask.
                    mask = mask and 0xfffffeff.toInt()
                }
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra server fields do
                    // not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter types list the nine fields in declaration order, followed by the Int mask
        // and the marker type.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef
                ?: UserAddress::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaObjectType,
                    DateTime::class.java,
                    DateTime::class.java,
                    DateTime::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
        // For fields whose bit is still set, the local null passed here is ignored and the
        // constructor's default is used.
        return localConstructor.newInstance(
                city,
                postalCode,
                street,
                phonePublic,
                houseNo,
                valid,
                dateCreated,
                dateEdited,
                dateDeleted,
                mask,
                null)
    }

    override fun toJson(writer: JsonWriter, value: UserAddress?) {
        // A null address is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are passed to the writer like any other value; the writer's serializeNulls
        // setting decides whether they appear in the output.
        writer.beginObject()
        writer.name("city")
        nullableStringAdapter.toJson(writer, value.city)
        writer.name("postalcode")
        nullableStringAdapter.toJson(writer, value.postalCode)
        writer.name("street")
        nullableStringAdapter.toJson(writer, value.street)
        writer.name("phonepublic")
        nullableStringAdapter.toJson(writer, value.phonePublic)
        writer.name("houseno")
        nullableStringAdapter.toJson(writer, value.houseNo)
        writer.name("valid")
        nullableBooleanAdapter.toJson(writer, value.valid)
        writer.name("datecreated")
        nullableDateTimeAdapter.toJson(writer, value.dateCreated)
        writer.name("dateedited")
        nullableDateTimeAdapter.toJson(writer, value.dateEdited)
        writer.name("datedeleted")
        nullableDateTimeAdapter.toJson(writer, value.dateDeleted)
        writer.endObject()
    }
}
