/*
 * Holds the alert and success message lists read from the JSON keys "alert" and "success", and
 * lets them be passed between Android components as a Parcelable. Either list is null when its key
 * is absent.
 */
package pl.dormevia.core.data.model.authorization

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class AuthorizationMessages (

	@Json(name = "alert") val alerts : List<String>? = null,
    @Json(name = "success") val success: List<String>? = null,
):
    Parcelable {
        /**
         * Reads the lists in the same order that writeToParcel writes them, so alerts must stay
         * first on both sides or the two lists swap.
         */
        constructor(parcel: Parcel) : this(
                parcel.createStringArrayList(),
                parcel.createStringArrayList()
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeStringList(alerts)
                parcel.writeStringList(success)
        }

        override fun describeContents(): Int {
                return 0
        }

        /**
         * Android finds a Parcelable's creator through this CREATOR name.
         */
        companion object CREATOR : Parcelable.Creator<AuthorizationMessages> {
                override fun createFromParcel(parcel: Parcel): AuthorizationMessages {
                        return AuthorizationMessages(parcel)
                }

                override fun newArray(size: Int): Array<AuthorizationMessages?> {
                        return arrayOfNulls(size)
                }
        }
}
