/*
 * Groups four Permission results, read from the JSON keys edit_chip, edit_chip_objective, pay and
 * withdraw, into one parcelable value. None of the four has a default, so every one must be given
 * when the object is built.
 */
package pl.dormevia.api.model.permission

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@PaperParcel
@JsonClass(generateAdapter = true)
data class Permissions(
    @Json(name = "edit_chip") val editChip: Permission,
    @Json(name = "edit_chip_objective") val editChipObjective: Permission,
    @Json(name = "pay") val pay: Permission,
    @Json(name = "withdraw") val withdraw: Permission
) : PaperParcelable
{
    companion object {
        /**
         * Android looks up this static CREATOR when it recreates the object from a Parcel.
         */
        @JvmField val CREATOR: Parcelable.Creator<Permissions> = PaperParcelPermissions.CREATOR
    }

    override fun describeContents(): Int {
        return 0
    }
}
