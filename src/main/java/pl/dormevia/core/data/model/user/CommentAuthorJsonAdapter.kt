/*
 * Converts CommentAuthor to and from a JSON object. Reading matches each key against a fixed
 * options table and records in a bitmask which fields appeared. It then passes the values and the
 * mask to a mask-aware constructor, which is looked up once by reflection and cached. Writing
 * emits all five keys in a fixed order.
 */
package pl.dormevia.core.data.model.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentAuthorJsonAdapter(moshi: Moshi): JsonAdapter<CommentAuthor>() {

    /**
     * The index order here is what the when branches in fromJson rely on: 0 is id, through 4 for
     * avatar.
     */
    private val options = JsonReader.Options.of("id", "slug", "name", "has_profile", "avatar")

    /**
     * One String adapter serves id, slug, name and avatar, for both reading and writing.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java,
            emptySet(), "id")

    private val nullableBooleanAdapter = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "hasProfile")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CommentAuthor").append(')')
    }

    /**
     * Being volatile, a value stored here by one thread is seen by other threads; if two threads
     * race, the lookup at worst runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<CommentAuthor>? = null

    override fun fromJson(reader: JsonReader): CommentAuthor {
        var id: String? = null
        var slug: String? = null
        var name: String? = null
        var hasProfile: Boolean? = null
        var avatar: String? = null
        reader.beginObject()
        // Cleared bits mark fields read from JSON; set bits get the constructor's defaults
        var mask = -1
        // A missing key keeps its bit set. For JSON with only slug and name, the mask ends as -1
        // with bits 1 and 2 cleared, 0xfffffff9, so id, hasProfile and avatar take their defaults.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffe.toInt()
                }
                1 -> {
                    slug = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }
                2 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }
                3 -> {
                    hasProfile = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffff7.toInt()
                }
                4 -> {
                    avatar = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0xffffffef.toInt()
                }
                -1 -> {
                    // Keys outside the options table are dropped together with their values,
                    // whatever the shape of those values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // After the five fields, the constructor takes the Int mask and a marker slot, which
        // receives null below.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = this.constructorRef ?: CommentAuthor::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        return localConstructor.newInstance(id, slug, name, hasProfile, avatar, mask, null)
    }

    override fun toJson(writer: JsonWriter, value: CommentAuthor?) {
        // Null is refused here; to handle null before it reaches this method, wrap the adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("slug")
        nullableStringAdapter.toJson(writer, value.slug)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("has_profile")
        nullableBooleanAdapter.toJson(writer, value.hasProfile)
        writer.name("avatar")
        nullableStringAdapter.toJson(writer, value.avatar)
        writer.endObject()
    }
}
