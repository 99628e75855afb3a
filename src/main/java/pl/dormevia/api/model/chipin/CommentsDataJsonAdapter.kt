/*
 * Converts CommentsData to and from JSON with Moshi. fromJson hands links to the Links adapter and
 * comments to a list adapter that reads each element as a Comment. It marks the keys it saw in a
 * bit mask and builds the object through a defaults constructor that is found by reflection and
 * cached. toJson writes both keys in order.
 */
package pl.dormevia.api.model.chipin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class CommentsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommentsData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("links", "comments")

    private val nullableLinksAdapter: JsonAdapter<Links?> = moshi.adapter(Links::class.java,
            emptySet(), "links")

    private val nullableListOfNullableCommentAdapter: JsonAdapter<List<Comment>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Comment::class.java),
            emptySet(), "comments")

    @Volatile
    private var constructorRef: Constructor<CommentsData>? = null

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("CommentsData").append(')') }

    override fun fromJson(reader: JsonReader): CommentsData {
        var links: Links? = null
        var comments: List<Comment>? = null
        // Bit 0 clears when links is read and bit 1 when comments is read; with only comments
        // present the mask is 0xfffffffd, so links takes its null default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    links = nullableLinksAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                    }
                1 -> {
                    comments = nullableListOfNullableCommentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                    }
            }
        }
        reader.endObject()
        // Looked up once and then reused; the parameters are links, comments, the int mask and the
        // marker type, and null is passed for the marker below.
        val localConstructor: Constructor<CommentsData> = this.constructorRef ?:
                CommentsData::class.java.getDeclaredConstructor(Links::class.java,
                List::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }

        return localConstructor.newInstance(
                links,
                comments,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: CommentsData?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // A null links or comments value goes through writer.nullValue, so the writer's
        // serializeNulls setting decides whether the key is kept or dropped.
        writer.name("links")
        nullableLinksAdapter.toJson(writer, value.links)
        writer.name("comments")
        nullableListOfNullableCommentAdapter.toJson(writer, value.comments)
        writer.endObject()
    }
}
