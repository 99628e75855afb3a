/*
 * Immutable authorization details that decode from JSON with Moshi and pass between Android
 * components as a Parcelable. When a field is missing from the JSON, messages defaults to null and
 * token and method default to empty strings.
 */
package pl.dormevia.core.data.model.authorization

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AdditionalAuthorization constructor(
        @Json(name = "messages") val messages: AuthorizationMessages? = null,
        @Json(name = "token") val token: String? = "",
        @Json(name = "method") val method: String? = "") : Parcelable {

    /**
     * Reads fields in the same order writeToParcel writes them; changing one order without the
     * other shifts every value.
     */
    constructor(parcel: Parcel) : this(
            parcel.readParcelable<AuthorizationMessages>(AuthorizationMessages::class.java.classLoader),
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(messages, flags)
        parcel.writeString(token)
        parcel.writeString(method)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the name CREATOR to rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<AdditionalAuthorization> {
        override fun createFromParcel(parcel: Parcel): AdditionalAuthorization {
            return AdditionalAuthorization(parcel)
        }

        override fun newArray(size: Int): Array<AdditionalAuthorization?> {
            return arrayOfNulls(size)
        }
    }
}
