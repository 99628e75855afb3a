/*
 * Describes a currency by an optional unit symbol and a currency code. The code defaults to the
 * one java.util.Currency returns for the Polish locale. Moshi can build it from JSON, and as a
 * Parcelable it moves between Android components by writing and reading unitSymbol and then
 * symbol.
 */
package pl.dormevia.settlements.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import kotlin.jvm.JvmField
import pl.dormevia.core.base.data.BaseModel
import java.util.Locale

/**
 * Class with information about currency
 *
 * @property unitSymbol Unit symbol
 * @property symbol Currency code, by default the one of the Polish locale
 */
@JsonClass(generateAdapter = true)
open class Currency(
    @Json(name = "unitsymbol") var unitSymbol: String? = null,
    @Json(name = "symbol") @Symbol var symbol: String = java.util.Currency.getInstance(
        Locale(
            "pl",
            "PL"
        )
    ).currencyCode
) : BaseModel, Parcelable {
    /**
     * A null symbol in the parcel throws at the non-null assert.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(unitSymbol)
        parcel.writeString(symbol)
    }

    override fun describeContents() = 0

    /**
     * Runtime retention keeps the annotation visible through reflection on the symbol property.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Symbol

    companion object {
        const val PLN = "PLN"
        const val EUR = "EUR"

        @JvmField
        val CREATOR: Parcelable.Creator<Currency> = object : Parcelable.Creator<Currency> {
            override fun createFromParcel(source: Parcel): Currency = Currency(source)
            override fun newArray(size: Int): Array<Currency?> = arrayOfNulls(size)
        }
    }
}
