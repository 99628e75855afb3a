/*
 * Holds a chip-in video's id, service and thumbnail parsed by Moshi, each null when its key is
 * missing, and passes between Android components as a Parcelable.
 */
package pl.dormevia.api.model.chipin

import android.os.Parcelable
import com.squareup.moshi.Json
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
data class ChipinVideo(
    @Json(name = "id") val id: String? = null,
    @Json(name = "service") val service: String? = null,
    @Json(name = "thumbnail") val thumbnail: String? = null
) : PaperParcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ChipinVideo> = PaperParcelChipinVideo.CREATOR
    }
}
