/*
 * Converts Participant to and from JSON objects for Moshi. fromJson reads keys in any order and
 * records in a bitmask which of the nine constructor parameters were present. It then calls
 * Participant's defaults constructor through reflection, so absent keys get their Kotlin default
 * values. toJson hands all nine properties to the writer in a fixed order. The reflected
 * constructor is cached after the first lookup.
 */
package pl.dormevia.settlements.data.model.participant

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ParticipantJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Participant>() {
    /**
     * The index of each name is the value that selectName returns and the bit cleared in mask0, so
     * this order must match the when branches and the constructor's parameter order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "fullname",
            "forename",
            "surname",
            "phone",
            "email",
            "initials",
            "hex_bg_color",
            "pay_url",
        )
    /**
     * Serves the non-null fields id and forename; the last argument only names the field in Moshi
     * error messages.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "id",
        )
    /**
     * Serves every optional field, so a JSON null becomes a null property.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "fullname",
        )

    @Volatile
    private var constructorRef: Constructor<Participant>? = null

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("Participant").append(')')
    }

    override fun fromJson(reader: JsonReader): Participant {
        var id1: String? = null
        var fullname1: String? = null
        var forename1: String? = null
        var surname1: String? = null
        var phone1: String? = null
        var email1: String? = null
        var initials1: String? = null
        var hexBgColor1: String? = null
        var payURL1: String? = null
        // Each cleared bit marks a parameter that was read, so its default is not used.
        var mask0 = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    id1 = stringAdapter.fromJson(reader)
                    // An explicit JSON null for id is rejected even though the property has a
                    // default; only a missing key falls back to the empty string.
                    if (id1 == null) {
                        throw Util.unexpectedNull(
                            "id",
                            "id",
                            reader,
                        )
                    }

                    mask0 = mask0 and 0x1.inv()
                }

                1 -> {
                    // A null read here is kept as read, and the bit is cleared whether or not the
                    // value is null.
                    fullname1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    forename1 = stringAdapter.fromJson(reader)
                    if (forename1 == null) {
                        throw Util.unexpectedNull(
                            "forename",
                            "forename",
                            reader,
                        )
                    }

                    mask0 = mask0 and 0x4.inv()
                }

                3 -> {
                    surname1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }

                4 -> {
                    phone1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }

                5 -> {
                    email1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    initials1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    hexBgColor1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }

                8 -> {
                    payURL1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
            }
        }

        reader.endObject()
        // The signature is the nine String parameters followed by the int mask and the marker type
        // that Kotlin appends to a defaults constructor.
        val localConstructor: Constructor<Participant> = this.constructorRef ?: Participant::class.java.getDeclaredConstructor(
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorRef = it }
        // The mask tells the constructor which arguments to replace with defaults, and null is
        // passed for the marker. A missing id or forename arrives here as null and is replaced by
        // the empty string.
        return localConstructor.newInstance(
            id1,
            fullname1,
            forename1,
            surname1,
            phone1,
            email1,
            initials1,
            hexBgColor1,
            payURL1,
            mask0,
            null,
        )
    }

    /**
     * Writes keys in the same order as options. Null optional values go through
     * nullableStringAdapter, and whether their keys appear depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(
        writer: JsonWriter,
        value: Participant?,
    ) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("fullname")
        nullableStringAdapter.toJson(writer, value.fullname)
        writer.name("forename")
        stringAdapter.toJson(writer, value.forename)
        writer.name("surname")
        nullableStringAdapter.toJson(writer, value.surname)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("initials")
        nullableStringAdapter.toJson(writer, value.initials)
        writer.name("hex_bg_color")
        nullableStringAdapter.toJson(writer, value.hexBgColor)
        writer.name("pay_url")
        nullableStringAdapter.toJson(writer, value.payURL)
        writer.endObject()
    }
}
