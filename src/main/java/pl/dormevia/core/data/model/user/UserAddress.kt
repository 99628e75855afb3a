/*
 * Holds an address's parts and three Joda timestamps read from JSON, and joins the parts into two
 * display strings; valid defaults to false and every other field defaults to null.
 */
package pl.dormevia.core.data.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class UserAddress(
    @Json(name = "city")
    val city: String? = null,

    @Json(name = "postalcode")
    val postalCode: String? = null,

    @Json(name = "street")
    val street: String? = null,

    @Json(name = "phonepublic")
    val phonePublic: String? = null,

    @Json(name = "houseno")
    val houseNo: String? = null,

    @Json(name = "valid")
    val valid: Boolean? = false,

    @Json(name = "datecreated")
    val dateCreated: DateTime? = null,

    @Json(name = "dateedited")
    val dateEdited: DateTime? = null,

    @Json(name = "datedeleted")
    val dateDeleted: DateTime? = null
) {
    /**
     * Joins postal code and city with one space; a null part appears as the text null.
     */
    fun getFormattedCity() =
        "$postalCode $city"

    fun getFormattedStreet() =
        "$street $houseNo"
}
