/*
 * Holds a participant's identity, contact and display fields, read from JSON by a Moshi adapter
 * and passed between Android components as a Parcelable. The parcel constructor reads the nine
 * strings in the same order that writeToParcel writes them, so the two lists must change together.
 */
package pl.dormevia.settlements.data.model.participant

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class Participant(
    @Json(name = "id") var id: String = "",
    @Json(name = "fullname") var fullname: String? = null,
    @Json(name = "forename") var forename: String = "",
    @Json(name = "surname") var surname: String? = null,
    @Json(name = "phone") var phone: String? = null,
    @Json(name = "email") var email: String? = null,
    @Json(name = "initials") var initials: String? = null,
    @Json(name = "hex_bg_color") var hexBgColor: String? = null,
    @Json(name = "pay_url") var payURL: String? = null
) : ParticipantBase, Parcelable {
    /**
     * id and forename are asserted non-null because those properties can never hold null when
     * writeToParcel runs, but a parcel with null in either slot throws NullPointerException here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(id)
        writeString(fullname)
        writeString(forename)
        writeString(surname)
        writeString(phone)
        writeString(email)
        writeString(initials)
        writeString(hexBgColor)
        writeString(payURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR because Android looks up a static field of that name to rebuild Participant
     * instances from a parcel, and a Kotlin companion is exposed as a static field under its own
     * name.
     */
    companion object CREATOR : Parcelable.Creator<Participant> {
        override fun createFromParcel(parcel: Parcel): Participant {
            return Participant(parcel)
        }

        override fun newArray(size: Int): Array<Participant?> {
            return arrayOfNulls(size)
        }
    }
}
