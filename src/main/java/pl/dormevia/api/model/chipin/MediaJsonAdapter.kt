/*
 * Converts Media to and from JSON objects keyed "id", "type", "url", "thumbnail", "videoId",
 * "service" and "orderNumber". Moshi supplies one delegate adapter per Kotlin type, and all
 * properties of that type share it. fromJson fills local variables and tracks the keys present in
 * a mask. It hands both to the synthetic defaults constructor, which is reflected on the first
 * call and cached after that. toJson writes all seven keys in declaration order.
 */
package pl.dormevia.api.model.chipin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import pl.dormevia.api.model.chipin.Media.MediaType
import java.lang.reflect.Constructor

class MediaJsonAdapter(moshi: Moshi) : JsonAdapter<Media>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "type", "url", "thumbnail", "videoId", "service", "orderNumber")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")
    private val mediaTypeAdapter: JsonAdapter<MediaType> =
        moshi.adapter(MediaType::class.java, emptySet(), "type")
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "url")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "orderNumber")
    
    @Volatile
    private var constructorRef: Constructor<Media>? = null
    
    override fun toString(): String = "GeneratedJsonAdapter(Media)"
    
    override fun fromJson(reader: JsonReader): Media {
        // id and orderNumber start at 0 only because their types are primitive; if their keys are
        // absent, the mask bit stays set and the constructor substitutes the declared defaults.
        var id: Long = 0
        // type is nullable here even though Media.type is not: an absent "type" passes null, and
        // the constructor replaces it with Picture because bit 1 is still set.
        var type: MediaType? = null
        var url: String? = null
        var thumbnailUrl: String? = null
        var videoId: String? = null
        var service: String? = null
        var orderNumber: Int = 0
        // A cleared bit marks a property that was present in the JSON
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id, type and orderNumber are non-null in Media, so an explicit JSON null for
                    // any of them fails through Util.unexpectedNull rather than falling back to a
                    // default; the four string fields accept null.
                    id = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader) as Throwable
                    _mask = _mask and 0xfffffffe.toInt()
                }
                1 -> {
                    type = mediaTypeAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("type", "type", reader) as Throwable
                    _mask = _mask and 0xfffffffd.toInt()
                }
                2 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffb.toInt()
                }
                3 -> {
                    thumbnailUrl = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffff7.toInt()
                }
                4 -> {
                    videoId = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xffffffef.toInt()
                }
                5 -> {
                    service = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xffffffdf.toInt()
                }
                6 -> {
                    orderNumber = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("orderNumber", "orderNumber", reader) as Throwable
                    _mask = _mask and 0xffffffbf.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The parameter list mirrors Media's constructor, followed by the mask int and the marker,
        // so the two int types that follow the four strings are orderNumber and then the mask.
        // Example: JSON with only "id" and "url" clears bits 0 and 2, leaving mask 0xfffffffa
        // (-6), so type, thumbnailUrl, videoId, service and orderNumber all take their declared
        // defaults.
        val localConstructor: Constructor<Media> = this.constructorRef ?:
            Media::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, MediaType::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(id, type, url, thumbnailUrl, videoId, service, orderNumber, _mask, null)
    }
    
    override fun toJson(writer: JsonWriter, value: Media?) {
        // A null Media is rejected here; wrapping the adapter with nullSafe() makes it write JSON
        // null instead.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("type")
        mediaTypeAdapter.toJson(writer, value.type)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("thumbnail")
        nullableStringAdapter.toJson(writer, value.thumbnailUrl)
        writer.name("videoId")
        nullableStringAdapter.toJson(writer, value.videoId)
        writer.name("service")
        nullableStringAdapter.toJson(writer, value.service)
        writer.name("orderNumber")
        intAdapter.toJson(writer, value.orderNumber)
        writer.endObject()
    }
}
