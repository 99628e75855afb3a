/*
 * Holds one settlement as a mutable model that Moshi maps to JSON under the keys given in @Json,
 * and that Android can pass between components as a Parcelable. A Parcel carries no field names,
 * so the Parcel constructor and writeToParcel must handle the fields in the same order. CREATOR
 * rebuilds instances through that constructor.
 */
package pl.dormevia.settlements.data.model.settlement

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import pl.dormevia.core.base.data.BaseModel
import pl.dormevia.settlements.data.model.Currency
import pl.dormevia.settlements.data.model.Permissions

@JsonClass(generateAdapter = true)
open class Settlement(
        @Json(name = "id")
        var id: String = "",
        @Json(name = "title")
        var name: String = "",
        @Json(name = "description")
        var description: String? = null,
        @Json(name = "currency")
        var currency: Currency = Currency(),
        @Json(name = "count_participators")
        var participantsCount: Int = 0,
        @Json(name = "borrowed")
        var borrowed: Float = 0f,
        @Json(name = "active")
        var active: Boolean = true,
        @Json(name = "permissions")
        var permissions: Permissions = Permissions()
) : BaseModel, SettlementBase, Parcelable {

    /**
     * Reads fields back in exactly the order writeToParcel wrote them. The !! on id, name,
     * currency and permissions relies on those non-nullable properties having been written as
     * non-null values.
     */
    constructor(parcel: Parcel) : this(
            id = parcel.readString()!!,
            name = parcel.readString()!!,
            description = parcel.readString(),
            currency = parcel.readParcelable(Currency::class.java.classLoader)!!,
            participantsCount = parcel.readInt(),
            borrowed = parcel.readFloat(),
            active = parcel.readByte().toInt() != 0,
            permissions = parcel.readParcelable(Permissions::class.java.classLoader)!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeParcelable(currency, flags)
        parcel.writeInt(participantsCount)
        parcel.writeFloat(borrowed)
        // Stored as a single byte, 1 or 0, which the constructor turns back into a Boolean with
        // its != 0 check.
        parcel.writeByte(if (active) 1 else 0)
        parcel.writeParcelable(permissions, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Settlement> {
        override fun createFromParcel(parcel: Parcel): Settlement {
            return Settlement(parcel)
        }

        override fun newArray(size: Int): Array<Settlement?> {
            return arrayOfNulls(size)
        }
    }
}
