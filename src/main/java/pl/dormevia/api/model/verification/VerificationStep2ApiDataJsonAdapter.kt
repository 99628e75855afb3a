/*
 * Converts between JSON objects and VerificationStep2ApiData for Moshi. Reading matches each key
 * against the options table and stores its value in a local, clearing one bit of a mask per key
 * seen. It then passes the locals and the mask to the data class's default-arguments constructor,
 * which is found by reflection once and cached in constructorRef. Writing emits every key in
 * declaration order. The cached constructor is the only state kept between calls.
 */
package pl.dormevia.api.model.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class VerificationStep2ApiDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VerificationStep2ApiData>() {
    /**
     * selectName returns a key's position in this list, so index 0 is first_name and index 12 is
     * address2, and each branch clears the bit equal to its index. Reordering the list without
     * renumbering the when branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("first_name", "last_name",
            "citizenship", "country", "company_name", "company_identification", "company_place",
            "is_pep", "national_identification_number", "birth_date", "identity_card_number",
            "address1", "address2")

    /**
     * This one adapter serves all twelve String fields and returns null for a JSON null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "first_name")

    /**
     * javaObjectType requests the boxed Boolean so is_pep can hold a JSON null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "is_pep")

    @Volatile
    private var constructorRef: Constructor<VerificationStep2ApiData>? = null

    override fun toString(): String = "GeneratedJsonAdapter(VerificationStep2ApiData)"

    override fun fromJson(reader: JsonReader): VerificationStep2ApiData {
        // All bits start set. A bit that is still set tells the constructor to use that field's
        // default, so an absent key keeps its default. Example: input with only first_name and
        // is_pep clears bits 0 and 7, which gives 0xffffff7e, and the other eleven fields get "".
        var mask0 = -1
        var first_name: String? = null
        var last_name: String? = null
        var citizenship: String? = null
        var country: String? = null
        var company_name: String? = null
        var company_identification: String? = null
        var company_place: String? = null
        var is_pep: Boolean? = null
        var national_identification_number: String? = null
        var birth_date: String? = null
        var identity_card_number: String? = null
        var address1: String? = null
        var address2: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key is read again, and the later value wins. A value of the wrong JSON
            // type makes the nested adapter throw, so no object is built.
            when (reader.selectName(options)) {
                0 -> {
                    first_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    last_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    citizenship = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    country = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    company_name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    company_identification = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    company_place = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    is_pep = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    national_identification_number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    birth_date = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    identity_card_number = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    address1 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> {
                    address2 = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffefff.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consuming both the name and the value, whatever its shape, leaves the reader
                    // at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        @Suppress("UNCHECKED_CAST", "RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
        return kotlin.run {
            // Reading the volatile field once keeps the null check and the later use on the same
            // reference.
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // This signature matches the extra constructor Kotlin provides for default
                // arguments: the thirteen properties in declaration order, then the Int mask, then
                // a marker slot. Any change to the data class's properties or their types must be
                // made here and in newInstance too, or the lookup throws NoSuchMethodException.
                localConstructor = VerificationStep2ApiData::class.java.getDeclaredConstructor(
                                kotlin.String::class.java, kotlin.String::class.java,
                                kotlin.String::class.java, kotlin.String::class.java,
                                kotlin.String::class.java, kotlin.String::class.java,
                                kotlin.String::class.java, kotlin.Boolean::class.javaObjectType,
                                kotlin.String::class.java, kotlin.String::class.java,
                                kotlin.String::class.java, kotlin.String::class.java,
                                kotlin.String::class.java, kotlin.Int::class.javaPrimitiveType,
                                Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
            }
            // The trailing null fills the marker slot.
            localConstructor!!.newInstance(
                    first_name,
                    last_name,
                    citizenship,
                    country,
                    company_name,
                    company_identification,
                    company_place,
                    is_pep,
                    national_identification_number,
                    birth_date,
                    identity_card_number,
                    address1,
                    address2,
                    mask0,
                    null
					)
        }
    }

    override fun toJson(writer: JsonWriter, value: VerificationStep2ApiData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, nulls included, unlike fromJson's defaults. Whether a null
        // appears or is dropped depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("first_name")
        nullableStringAdapter.toJson(writer, value.first_name)
        writer.name("last_name")
        nullableStringAdapter.toJson(writer, value.last_name)
        writer.name("citizenship")
        nullableStringAdapter.toJson(writer, value.citizenship)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("company_name")
        nullableStringAdapter.toJson(writer, value.company_name)
        writer.name("company_identification")
        nullableStringAdapter.toJson(writer, value.company_identification)
        writer.name("company_place")
        nullableStringAdapter.toJson(writer, value.company_place)
        writer.name("is_pep")
        nullableBooleanAdapter.toJson(writer, value.is_pep)
        writer.name("national_identification_number")
        nullableStringAdapter.toJson(writer, value.national_identification_number)
        writer.name("birth_date")
        nullableStringAdapter.toJson(writer, value.birth_date)
        writer.name("identity_card_number")
        nullableStringAdapter.toJson(writer, value.identity_card_number)
        writer.name("address1")
        nullableStringAdapter.toJson(writer, value.address1)
        writer.name("address2")
        nullableStringAdapter.toJson(writer, value.address2)
        writer.endObject()
    }
}
