/*
 * Converts Currency objects to and from JSON objects with the optional string keys "symbol" and
 * "unitsymbol". fromJson reads the keys in any order and records in a bit mask which of them were
 * present. It then builds the object through Kotlin's synthetic defaults constructor, which is
 * found by reflection once and kept in constructorRef. toJson writes both keys back in a fixed
 * order.
 */
package pl.dormevia.api.model.chipin

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CurrencyJsonAdapter(moshi: Moshi) : JsonAdapter<Currency>() {
    private val options: JsonReader.Options = JsonReader.Options.of("symbol", "unitsymbol")
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "symbol")
    
    @Volatile
    private var constructorRef: Constructor<Currency>? = null
    
    override fun toString(): String = "GeneratedJsonAdapter(Currency)"
    
    override fun fromJson(reader: JsonReader): Currency {
        var symbol: String? = null
        var unitsymbol: String? = null
        // A cleared bit marks a property that was present in the JSON
        var _mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name it does not recognise and leaves that name
            // unconsumed, so both the name and its value must be skipped before the loop can move
            // on.
            when (reader.selectName(options)) {
                0 -> {
                    symbol = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffe.toInt()
                }
                1 -> {
                    unitsymbol = nullableStringAdapter.fromJson(reader)
                    _mask = _mask and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"symbol":"x"} leaves the mask at -2 with bit 1 still set, so the constructor
        // gives unitsymbol its declared default; an explicit null for symbol would still clear bit
        // 0 and pass null through.
        val localConstructor: Constructor<Currency> = this.constructorRef ?:
            Currency::class.java.getDeclaredConstructor(String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        return localConstructor.newInstance(symbol, unitsymbol, _mask, null)
    }
    
    override fun toJson(writer: JsonWriter, value: Currency?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("symbol")
        nullableStringAdapter.toJson(writer, value.symbol)
        writer.name("unitsymbol")
        nullableStringAdapter.toJson(writer, value.unitsymbol)
        writer.endObject()
    }
}
