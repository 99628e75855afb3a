/*
 * Reads and writes Currency as a JSON object with the keys unitsymbol and symbol. fromJson records
 * in a bitmask which keys were present and builds the object through Currency's default-arguments
 * constructor, found by reflection and cached after the first lookup. A missing symbol therefore
 * gets its Kotlin default, while an explicit JSON null for symbol throws.
 */
package pl.dormevia.settlements.data.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CurrencyJsonAdapter(moshi: Moshi) : JsonAdapter<Currency>() {

    /**
     * Option indices 0 and 1 match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("unitsymbol", "symbol")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "unitSymbol")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "symbol")

    override fun fromJson(reader: JsonReader): Currency {
        var unitSymbol: String? = null
        var symbol: String? = null
        // Bit 0 stands for unitSymbol and bit 1 for symbol. JSON with only unitsymbol leaves
        // 0xFFFFFFFE, so bit 1 stays set and symbol is computed from its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    unitSymbol = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    symbol = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("symbol",
                            "symbol", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Always goes through the synthetic default-arguments constructor; the mask marks unset fields
        val localConstructor: Constructor<Currency> = this.constructorRef ?: Currency::class.java
                .getDeclaredConstructor(String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The mask lets the constructor ignore the null symbol local when the key was absent, and
        // the final null fills the marker parameter.
        return localConstructor.newInstance(
                unitSymbol,
                symbol,
                mask0,
                null
        )
    }

    @Volatile
    private var constructorRef: Constructor<Currency>? = null

    override fun toJson(writer: JsonWriter, value: Currency?) {
        // A null value is refused here rather than being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("unitsymbol")
        nullableStringAdapter.toJson(writer, value.unitSymbol)
        writer.name("symbol")
        stringAdapter.toJson(writer, value.symbol)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Currency)"
}
