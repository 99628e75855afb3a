/*
 * Parses Response objects whose data field has a caller-supplied type T, plus an optional
 * errorList of strings. The data field is required, so a missing key or a JSON null ends in an
 * exception. errorList is not a constructor parameter, so it is applied after construction and
 * only when its key appeared. The errors map is not read, and an errors key is skipped like any
 * unknown name.
 */
package pl.dormevia.settlements.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Type

class ResponseJsonAdapter<T : Any>(
    moshi: Moshi,
    types: Array<Type>
) : JsonAdapter<Response<T>>() {
    /**
     * Exactly one Type must be given, the argument for T, which is used to build the data adapter.
     */
    init {
        require(types.size == 1) {
            "TypeVariable mismatch: Expecting 1 type for generic type variables [T], but received ${types.size}"
        }
    }

    private val options: JsonReader.Options = JsonReader.Options.of("data", "errorList")

    private val tNullableAnyAdapter: JsonAdapter<T> = moshi.adapter<T>(types[0], emptySet(),
        "data")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "errorList")

    override fun toString(): String = "GeneratedJsonAdapter(Response)"

    override fun fromJson(reader: JsonReader): Response<T> {
        var data: T? = null
        var errorList: List<String>? = null
        // Separates an absent errorList key from an explicit null, which still overwrites the
        // property.
        var errorList_set: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> data = tNullableAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data",
                    "data", reader)
                1 -> {
                    errorList = nullableListOfStringAdapter.fromJson(reader)
                    errorList_set = true
                }
            }
        }
        reader.endObject()
        return Response<T>(
            data = data ?: throw Util.missingProperty("data", "data", reader)
        ).apply {
            this.errorList = if (errorList_set) errorList else this.errorList
        }
    }

    override fun toJson(writer: JsonWriter, value: Response<T>?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        tNullableAnyAdapter.toJson(writer, value.data)
        writer.name("errorList")
        // Writes whatever the errorList getter returns, which is null whenever errors is null.
        nullableListOfStringAdapter.toJson(writer, value.errorList)
        writer.endObject()
    }
}
