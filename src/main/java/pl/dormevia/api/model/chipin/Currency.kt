/*
 * Carries a currency's symbol and unit symbol, read from JSON and able to be passed through
 * Android Parcels.
 */
package pl.dormevia.api.model.chipin

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
@JsonClass(generateAdapter = true)
data class Currency(
    @Json(name = "symbol") val symbol: String? = null,
    @Json(name = "unitsymbol") val unitsymbol: String? = null
) : PaperParcelable {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android needs to rebuild Parcelable
         * objects; PaperParcelCurrency does the actual work.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Currency> = PaperParcelCurrency.CREATOR
    }
}
