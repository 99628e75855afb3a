/*
 * Converts a Settlement to and from JSON through Moshi, with one delegate adapter per property
 * type. fromJson matches each key against options and keeps the value in a local. It clears that
 * property's bit in flags, then calls Settlement's Kotlin default-argument constructor
 * reflectively, so keys that are absent take their declared defaults. toJson writes the eight keys
 * in a fixed order.
 */
package pl.dormevia.settlements.data.model.settlement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import pl.dormevia.settlements.data.model.Currency
import pl.dormevia.settlements.data.model.Permissions

class SettlementJsonAdapter(moshi: Moshi) : JsonAdapter<Settlement>() {

    /**
     * selectName returns an index into this list, so reordering it requires renumbering the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("id", "title", "description", "currency", "count_participators", "borrowed", "active", "permissions")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

    private val currencyAdapter: JsonAdapter<Currency> = moshi.adapter(Currency::class.java, emptySet(), "currency")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "participantsCount")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "borrowed")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "active")

    private val permissionsAdapter: JsonAdapter<Permissions> = moshi.adapter(Permissions::class.java, emptySet(), "permissions")

    @Volatile
    private var constructorRef: Constructor<Settlement>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Settlement)"

    override fun fromJson(reader: JsonReader): Settlement {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var currency: Currency? = null
        var participantsCount: Int = 0
        var borrowed: Float = 0f
        // These are placeholders for primitives. While a property's bit stays set, the constructor
        // ignores the passed value, so a missing "active" key yields true, not this false.
        var active: Boolean = false
        var permissions: Permissions? = null

        // A cleared bit marks a property read from JSON; set bits make the constructor use its default
        var flags = -1
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                    // Each mask is the complement of one bit: -2 clears bit 0 (id), -3 bit 1
                    // (name), up to -129 for bit 7 (permissions). For JSON with only id and
                    // active, flags = -1 and -2 and -65 = -66.
                    flags = flags and -2
                }
                1 -> {
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "title", reader)
                    flags = flags and -3
                }
                2 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    flags = flags and -5
                }
                3 -> {
                    currency = currencyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currency", "currency", reader)
                    flags = flags and -9
                }
                4 -> {
                    participantsCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("participantsCount", "count_participators", reader)
                    flags = flags and -17
                }
                5 -> {
                    borrowed = floatAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("borrowed", "borrowed", reader)
                    flags = flags and -33
                }
                6 -> {
                    active = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("active", "active", reader)
                    flags = flags and -65
                }
                7 -> {
                    permissions = permissionsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("permissions", "permissions", reader)
                    flags = flags and -129
                }
                -1 -> {
                    // An index of -1 means the key is not in options, so its name and value are
                    // skipped and unknown fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameters are the eight properties, then the Int mask and the marker type of the
        // default-argument constructor. Any change to Settlement's primary constructor must be
        // mirrored here, or getDeclaredConstructor throws NoSuchMethodException.
        val thisConstructor = constructorRef ?: Settlement::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Currency::class.java, Int::class.javaPrimitiveType, Float::class.javaPrimitiveType, Boolean::class.javaPrimitiveType, Permissions::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // Nulls passed for missing non-null properties are replaced by defaults because their bits
        // are still set. The trailing null fills the marker slot.
        return thisConstructor.newInstance(id, name, description, currency, participantsCount, borrowed, active, permissions, flags, null)
    }

    override fun toJson(writer: JsonWriter, value: Settlement?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("title")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("currency")
        currencyAdapter.toJson(writer, value.currency)
        writer.name("count_participators")
        intAdapter.toJson(writer, value.participantsCount)
        writer.name("borrowed")
        floatAdapter.toJson(writer, value.borrowed)
        writer.name("active")
        booleanAdapter.toJson(writer, value.active)
        writer.name("permissions")
        permissionsAdapter.toJson(writer, value.permissions)
        writer.endObject()
    }

}
