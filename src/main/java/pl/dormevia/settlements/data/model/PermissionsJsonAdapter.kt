/*
 * Converts Permissions to and from a JSON object with the keys delete and edit, using one Boolean
 * adapter for both. While reading, a bit mask records which keys were present. The mask goes to
 * the default-arguments constructor of Permissions, which is looked up by reflection on first use
 * and kept for later calls, so a missing key leaves its flag false. Writing emits both keys every
 * time.
 */
package pl.dormevia.settlements.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PermissionsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Permissions>() {
    /**
     * selectName returns 0 for delete, 1 for edit and -1 for any other key, which is skipped along
     * with its value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("delete", "edit")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "canDelete")

    @Volatile
    private var constructorRef: Constructor<Permissions>? = null

    override fun toString(): String = "GeneratedJsonAdapter(Permissions)"

    override fun fromJson(reader: JsonReader): Permissions {
        var canDelete: Boolean? = false
        var canEdit: Boolean? = false
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null throws through unexpectedNull instead of keeping the default.
                    canDelete = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canDelete",
                        "delete", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    canEdit = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canEdit",
                        "edit", reader)
                    // Clears bit 1. For example, an object with only edit leaves the mask at -3,
                    // so bit 0 stays set and canDelete defaults to false.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<Permissions> = this.constructorRef ?:
        Permissions::class.java.getDeclaredConstructor(Boolean::class.java, Boolean::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            this.constructorRef = it
        }
        return localConstructor.newInstance(
            canDelete,
            canEdit,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value: Permissions?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("delete")
        booleanAdapter.toJson(writer, value.canDelete)
        writer.name("edit")
        booleanAdapter.toJson(writer, value.canEdit)
        writer.endObject()
    }
}
