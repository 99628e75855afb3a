/*
 * Converts Comment objects to and from JSON with Moshi. fromJson walks the object's keys and hands
 * each known one to a delegate adapter for its type. It records which keys appeared in a bit mask,
 * then builds the Comment through its defaults-aware constructor, which is found once by
 * reflection and cached. toJson writes all seven keys in a fixed order through the same delegates.
 * Nested replies are read and written through a list adapter from the same Moshi instance, so each
 * reply passes through Comment's registered adapter again.
 */
package pl.dormevia.api.model.chipin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

import pl.dormevia.core.data.model.user.CommentAuthor

class CommentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Comment>() {
    /**
     * The order here fixes the indices selectName returns, 0 for id through 6 for parentId, and
     * the when branches below depend on it; "body" is the JSON key for text.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "body", "user",
            "date_created", "can_delete", "replies", "parentId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    private val nullableCommentAuthorAdapter: JsonAdapter<CommentAuthor?> =
            moshi.adapter(CommentAuthor::class.java, emptySet(), "user")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "canDelete")

    private val nullableListOfCommentAdapter: JsonAdapter<List<Comment>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Comment::class.java),
            emptySet(), "replies")

    /**
     * Filled lazily on the first fromJson call; if two threads race, each looks up the same
     * constructor, and Volatile makes a stored value visible to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<Comment>? = null

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("Comment").append(')') }

    override fun fromJson(reader: JsonReader): Comment {
        var id: String? = null
        var text: String? = null
        var user: CommentAuthor? = null
        var dateCreated: String? = null
        var canDelete: Boolean? = null
        var replies: List<Comment>? = null
        var parentId: String? = null
        // All bits start set, meaning every parameter takes its default; reading a key clears its
        // bit, from bit 0 for id up to bit 6 for parentId. Example: if only id and body are
        // present, the mask ends as 0xfffffffc and the other five properties fall back to their
        // defaults.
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
                    id = nullableStringAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so the property is set explicitly to null
                    // instead of defaulted; a repeated key overwrites the earlier value.
                    mask0 = mask0 and 0xfffffffe.toInt()
                    }
                1 -> {
                    text = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                    }
                2 -> {
                    user = nullableCommentAuthorAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                    }
                3 -> {
                    dateCreated = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                    }
                4 -> {
                    canDelete = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                    }
                5 -> {
                    replies = nullableListOfCommentAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                    }
                6 -> {
                    parentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                    }
            }
        }
        reader.endObject()
        // The parameter list is the seven property types followed by the int mask and the marker
        // type, matching Comment's defaults constructor; the trailing null below fills the marker.
        val localConstructor: Constructor<Comment> = this.constructorRef ?:
                Comment::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, CommentAuthor::class.java, String::class.java,
                Boolean::class.javaObjectType, List::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it }

        return localConstructor.newInstance(
                id,
                text,
                user,
                dateCreated,
                canDelete,
                replies,
                parentId,
                mask0,
                null)
    }

    override fun toJson(writer: JsonWriter, value: Comment?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written, including parentId, so a comment read back keeps its parent link;
        // null values go through writer.nullValue, so whether they appear depends on the writer's
        // serializeNulls setting.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("body")
        nullableStringAdapter.toJson(writer, value.text)
        writer.name("user")
        nullableCommentAuthorAdapter.toJson(writer, value.user)
        writer.name("date_created")
        nullableStringAdapter.toJson(writer, value.dateCreated)
        writer.name("can_delete")
        nullableBooleanAdapter.toJson(writer, value.canDelete)
        writer.name("replies")
        nullableListOfCommentAdapter.toJson(writer, value.replies)
        writer.name("parentId")
        nullableStringAdapter.toJson(writer, value.parentId)
        writer.endObject()
    }
}
