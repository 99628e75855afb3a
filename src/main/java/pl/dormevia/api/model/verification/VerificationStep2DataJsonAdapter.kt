/*
 * Converts VerificationStep2Data to and from a JSON object with seventeen keys, using Moshi
 * adapters for Int, String, Boolean and nullable Boolean values. fromJson accepts keys in any
 * order and keeps each recognised value in a local. It records which keys arrived in a bit mask,
 * then builds the object through a reflectively found constructor that supplies the class defaults
 * for absent keys. toJson writes every property back under the same keys. The key list, the when
 * branches, the mask bits and the constructor parameters share one ordering and must change
 * together.
 */
package pl.dormevia.api.model.verification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class VerificationStep2DataJsonAdapter(moshi: Moshi) : JsonAdapter<VerificationStep2Data>() {

    /**
     * Position in this list is the index selectName returns, so "company" is 0 and "address2" is
     * 16; inserting or reordering a key shifts every later branch and mask bit.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of(
        "company", "firstName", "lastName", "citizenship", "country", "_locale", "companyName",
        "companyIdentification", "companyPlace", "isOrganization", "isPep",
        "nationalIdentificationNumber", "notHaveNationalIdentificationNumber", "birthDate",
        "identityCardNumber", "address1", "address2"
    )

    /**
     * One adapter per value type serves every property of that type, so stringAdapter reads and
     * writes all thirteen String properties, not only firstName.
     */
    @JvmField
    val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "company")
    @JvmField
    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "firstName")
    @JvmField
    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "isOrganization")
    /**
     * Requested with the boxed Boolean type so that a JSON null for isPep comes back as null
     * instead of failing.
     */
    @JvmField
    val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isPep")

    /**
     * Holds the constructor found on the first fromJson call. It is volatile so other threads see
     * the stored reference. If two threads race, each looks up an equivalent constructor, so
     * either write serves.
     */
    @Volatile
    @JvmField
    var constructorRef: Constructor<VerificationStep2Data>? = null

    override fun toString(): String = "GeneratedJsonAdapter(VerificationStep2Data)"

    /**
     * Unknown keys are skipped, and a repeated key overwrites the earlier value while clearing the
     * same bit again.
     */
    override fun fromJson(reader: JsonReader): VerificationStep2Data {
        var company = 0
        var firstName: String? = null
        var lastName: String? = null
        var citizenship: String? = null
        var country: String? = null
        var locale: String? = null
        var companyName: String? = null
        var companyIdentification: String? = null
        var companyPlace: String? = null
        var isOrganization = false
        var isPep: Boolean? = null
        var nationalIdentificationNumber: String? = null
        var notHaveNationalIdentificationNumber = false
        var birthDate: String? = null
        var identityCardNumber: String? = null
        var address1: String? = null
        var address2: String? = null
        // Each cleared bit marks a property read from JSON; set bits make the constructor use its default
        var mask0 = -1

        // For example, an object holding only "company" and "firstName" clears bits 0 and 1 and
        // leaves 0xFFFFFFFC (-4). The constructor then uses defaults for the other fifteen
        // properties, and the placeholder 0, false and null locals for those keys are ignored.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any non-nullable key throws JsonDataException through
                    // Util.unexpectedNull, naming the property and key with the reader's position.
                    // The throw comes before the mask update, so no partial object is built.
                    company = intAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("company", "company", reader)
                    }
                    // Clears bit 0; each later branch clears the next bit, for example 0xFFFFFFFD
                    // clears bit 1 and 0xFFFEFFFF clears bit 16.
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }
                1 -> {
                    firstName = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("firstName", "firstName", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFD.toInt()
                }
                2 -> {
                    lastName = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("lastName", "lastName", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }
                3 -> {
                    citizenship = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("citizenship", "citizenship", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFF7.toInt()
                }
                4 -> {
                    country = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("country", "country", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }
                5 -> {
                    locale = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("_locale", "_locale", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }
                6 -> {
                    companyName = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("companyName", "companyName", reader)
                    }
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    companyIdentification = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("companyIdentification", "companyIdentification", reader)
                    }
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                8 -> {
                    companyPlace = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("companyPlace", "companyPlace", reader)
                    }
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    isOrganization = booleanAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("isOrganization", "isOrganization", reader)
                    }
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    // Only isPep accepts null. An explicit null still clears bit 10, so the
                    // constructor receives null rather than the class default.
                    isPep = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    nationalIdentificationNumber = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("nationalIdentificationNumber", "nationalIdentificationNumber", reader)
                    }
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    notHaveNationalIdentificationNumber = booleanAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("notHaveNationalIdentificationNumber",
                            "notHaveNationalIdentificationNumber", reader)
                    }
                    mask0 = mask0 and 0xFFFFEFFF.toInt()
                }
                13 -> {
                    birthDate = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("birthDate", "birthDate", reader)
                    }
                    mask0 = mask0 and 0xFFFFDFFF.toInt()
                }
                14 -> {
                    identityCardNumber = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("identityCardNumber", "identityCardNumber", reader)
                    }
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    address1 = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("address1", "address1", reader)
                    }
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    address2 = stringAdapter.fromJson(reader) ?: run {
                        throw Util.unexpectedNull("address2", "address2", reader)
                    }
                    mask0 = mask0 and 0xFFFEFFFF.toInt()
                }
                -1 -> {
                    // selectName gives -1 for any key not in options. The name and its whole
                    // value, including nested objects or arrays, are discarded so the loop resumes
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Targets the constructor Kotlin generates for default arguments: the seventeen property
        // types in declaration order, then an Int mask and the default-constructor marker type. A
        // list that does not match the class throws NoSuchMethodException here.
        val constructor = constructorRef ?: VerificationStep2Data::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, String::class.java,
            Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType,
            String::class.java, Boolean::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { constructorRef = it }
        // Arguments follow the lookup order exactly. The trailing null fills the marker parameter,
        // and an exception thrown inside the constructor arrives wrapped by reflection.
        return constructor.newInstance(
            company, firstName, lastName, citizenship, country, locale, companyName,
            companyIdentification, companyPlace, isOrganization, isPep,
            nationalIdentificationNumber, notHaveNationalIdentificationNumber, birthDate,
            identityCardNumber, address1, address2, mask0, null as Any?
        )
    }

    /**
     * Emits every property under its key in the same order as options, with no defaults skipped.
     * Passing a null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: VerificationStep2Data?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("company")
        intAdapter.toJson(writer, value.company)
        writer.name("firstName")
        stringAdapter.toJson(writer, value.firstName)
        writer.name("lastName")
        stringAdapter.toJson(writer, value.lastName)
        writer.name("citizenship")
        stringAdapter.toJson(writer, value.citizenship)
        writer.name("country")
        stringAdapter.toJson(writer, value.country)
        writer.name("_locale")
        stringAdapter.toJson(writer, value._locale)
        writer.name("companyName")
        stringAdapter.toJson(writer, value.companyName)
        writer.name("companyIdentification")
        stringAdapter.toJson(writer, value.companyIdentification)
        writer.name("companyPlace")
        stringAdapter.toJson(writer, value.companyPlace)
        writer.name("isOrganization")
        booleanAdapter.toJson(writer, value.isOrganization)
        writer.name("isPep")
        // Whether a null isPep is written as "isPep": null or dropped along with its name depends
        // on the writer's serializeNulls setting.
        nullableBooleanAdapter.toJson(writer, value.isPep)
        writer.name("nationalIdentificationNumber")
        stringAdapter.toJson(writer, value.nationalIdentificationNumber)
        writer.name("notHaveNationalIdentificationNumber")
        booleanAdapter.toJson(writer, value.notHaveNationalIdentificationNumber)
        writer.name("birthDate")
        stringAdapter.toJson(writer, value.birthDate)
        writer.name("identityCardNumber")
        stringAdapter.toJson(writer, value.identityCardNumber)
        writer.name("address1")
        stringAdapter.toJson(writer, value.address1)
        writer.name("address2")
        stringAdapter.toJson(writer, value.address2)
        writer.endObject()
    }
}
