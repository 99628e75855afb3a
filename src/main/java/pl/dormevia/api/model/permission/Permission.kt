/*
 * Holds the result of one permission check, with success defaulting to false and msg to null, and
 * can be parcelled through PaperParcel and read by Moshi.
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
data class Permission(

    @Json(name = "success") val success: Boolean = false,

    @Json(name = "msg") val msg: String? = null

) : PaperParcelable
{
    companion object {
        /**
         * Android finds the parcel factory through this static CREATOR field.
         */
        @JvmField val CREATOR: Parcelable.Creator<Permission> = PaperParcelPermission.CREATOR
    }

    override fun describeContents(): Int {
        return 0
    }
}
