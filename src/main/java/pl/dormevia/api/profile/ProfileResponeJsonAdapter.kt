/*
 * Reads and writes ProfileRespone as a JSON object with the keys "type" and "object", passing each
 * value to Moshi's nullable String and ProfileData adapters. fromJson records in a bit mask which
 * keys were present. It then builds the instance through the Kotlin defaults constructor, which it
 * finds by reflection and caches. toJson writes both keys in a fixed order.
 */
package pl.dormevia.api.profile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

@Suppress("warnings")
class ProfileResponeJsonAdapter(moshi: Moshi) : JsonAdapter<ProfileRespone>() {

    /**
     * The order sets the indexes that selectName returns: 0 for "type" and 1 for "object".
     */
    private val options = JsonReader.Options.of("type", "object")
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "type")
    private val nullableProfileDataAdapter = moshi.adapter<ProfileData?>(ProfileData::class.java, emptySet(), "profileData")
    /**
     * The constructor is cached after the first lookup; calls that race on the first parse may
     * each look it up, and the last write is kept.
     */
    @Volatile
    private var constructorRef: Constructor<ProfileRespone>? = null

    override fun toString() = "GeneratedJsonAdapter(ProfileRespone)"

    override fun fromJson(reader: JsonReader): ProfileRespone {
        var type: String? = null
        var profileData: ProfileData? = null
        // Starts with all bits set, where a set bit means "use the default value". Reading "type"
        // clears bit 0 and reading "object" clears bit 1. With only "type" present the mask is -2
        // (binary ...1110), so profileData falls back to its default null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    profileData = nullableProfileDataAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        // This is the synthetic constructor that takes the field values, the default mask and a
        // marker argument, which is passed as null.
        val localConstructor = constructorRef ?: ProfileRespone::class.java.getDeclaredConstructor(
            String::class.java,
            ProfileData::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        val instance = localConstructor.newInstance(
                type,
                profileData,
            mask0,
            /* DefaultConstructorMarker */ null)
        return instance
    }

    override fun toJson(writer: JsonWriter, value: ProfileRespone?) {
        // A null value is rejected here rather than written as JSON null.
        if (value == null) throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("object")
        nullableProfileDataAdapter.toJson(writer, value.profileData)
        writer.endObject()
    }
}
