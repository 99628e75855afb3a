/*
 * Holds a chipin's id, settlement id, subject and optional content. Moshi can build it from JSON,
 * and as a Parcelable it can be passed between Android components. The Parcel constructor reads
 * the four strings in the same order that writeToParcel writes them, so the two must change
 * together.
 */
package pl.dormevia.settlements.data.model

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pl.dormevia.core.base.data.BaseModel

@JsonClass(generateAdapter = true)
open class Chipin(
        @Json(name = "id") var id: String = "",
        var settlementId: String = "",
        @Json(name = "subject") var subject: String = "",
        @Json(name = "content") var content: String? = null)
    : BaseModel, Parcelable {
    /**
     * The non-null asserts throw if any of the first three strings comes back null, so only
     * content may be null in the parcel.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(settlementId)
        parcel.writeString(subject)
        parcel.writeString(content)
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Chipin> {
        override fun createFromParcel(source: Parcel): Chipin = Chipin(source)
        override fun newArray(size: Int): Array<Chipin?> = arrayOfNulls(size)
    }

}
