/*
 * Holds a patron's id, full name and avatar URL, all nullable so a missing JSON key leaves null;
 * PaperParcel's generated CREATOR makes it Parcelable.
 */
package pl.dormevia.api.model.chipin

import android.os.Parcelable
import com.squareup.moshi.Json
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class Patron(
    @Json(name = "id") val id: String? = null,
    @Json(name = "fullname") val fullname: String? = null,
    @Json(name = "avatar_url") val avatarUrl: String? = null
) : PaperParcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Patron> = PaperParcelPatron.CREATOR
    }
}
