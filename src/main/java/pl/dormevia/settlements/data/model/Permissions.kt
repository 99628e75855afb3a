/*
 * Holds delete and edit flags, mapped to the JSON keys delete and edit, and carries them through
 * an Android Parcel as two bytes.
 */
package pl.dormevia.settlements.data.model

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import pl.dormevia.core.base.data.BaseModel

@JsonClass(generateAdapter = true)
open class Permissions(
    @Json(name = "delete") var canDelete: Boolean = false,
    @Json(name = "edit") var canEdit: Boolean = false
) : BaseModel, Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte()
    )

    /**
     * canDelete goes first and canEdit second, matching the read order in the Parcel constructor;
     * swapping either side would exchange the flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (canDelete) 1 else 0)
        parcel.writeByte(if (canEdit) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Permissions> {
        override fun createFromParcel(parcel: Parcel): Permissions {
            return Permissions(parcel)
        }

        override fun newArray(size: Int): Array<Permissions?> {
            return arrayOfNulls(size)
        }
    }
}
