/*
 * Carries a choice's id, text, optional subtext and class name, and makes them Parcelable so they
 * can be passed between Android components. Parcel reading and writing use the same order: id,
 * text, subtext, className.
 */
package pl.dormevia.settlements.data.model

import android.os.Parcel
import android.os.Parcelable
import pl.dormevia.core.base.data.BaseModel

/**
 * A choice with its text and an optional subtext.
 *
 * @property subtext Additional description
 */
data class Choice(
    var id: String,
    var text: String,
    var subtext: String? = null,
    var className: String
) : BaseModel, Parcelable {
    /**
     * Only subtext may come back null, because a null in any other slot throws at its non-null
     * assert.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readString()!!,
        source.readString(),
        source.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(text)
        parcel.writeString(subtext)
        parcel.writeString(className)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Choice> {
        override fun createFromParcel(source: Parcel): Choice = Choice(source)
        override fun newArray(size: Int): Array<Choice?> = arrayOfNulls(size)
    }
}
