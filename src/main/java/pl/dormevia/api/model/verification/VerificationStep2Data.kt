/*
 * Holds the personal and company details for a verification step, mapped to JSON by a
 * Moshi-generated adapter and parcelled by PaperParcel-generated code. Every field is mutable and
 * defaults to empty, zero or false, except isPep, which stays null until set.
 */
package pl.dormevia.api.model.verification

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import paperparcel.PaperParcel
import paperparcel.PaperParcelable

@JsonClass(generateAdapter = true)
@PaperParcel
data class VerificationStep2Data(
    var company: Int = 0,
    var firstName: String = "",
    var lastName: String = "",
    var citizenship: String = "",
    var country: String = "",
    var _locale: String = "",
    var companyName: String = "",
    var companyIdentification: String = "",
    var companyPlace: String = "",
    var isOrganization: Boolean = false,
    var isPep: Boolean? = null,
    var nationalIdentificationNumber: String = "",
    var notHaveNationalIdentificationNumber: Boolean = false,
    var birthDate: String = "",
    var identityCardNumber: String = "",
    var address1: String = "",
    var address2: String = ""
) : PaperParcelable {

    // Bean-style accessors alongside the Kotlin-generated isOrganization()/setOrganization()
    fun getIsOrganization(): Boolean = isOrganization

    fun setIsOrganization(isOrganization: Boolean) {
        this.isOrganization = isOrganization
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerificationStep2Data> = PaperParcelVerificationStep2Data.CREATOR
    }
}
