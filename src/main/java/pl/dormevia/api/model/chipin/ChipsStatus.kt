/*
 * Carries a chip-in status name read from JSON, which may be null, and is Parcelable through the
 * PaperParcel-generated CREATOR.
 */
package pl.dormevia.api.model.chipin

import android.os.Parcelable
import com.squareup.moshi.Json
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class ChipsStatus(
    @Json(name = "name") val name: String? = null
) : PaperParcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChipsStatus> = PaperParcelChipsStatus.CREATOR
    }
}
