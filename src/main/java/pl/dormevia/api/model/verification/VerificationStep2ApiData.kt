/*
 * Holds the answers sent for the second verification step, mapped one-to-one onto snake_case JSON
 * keys. Moshi serializes it through VerificationStep2ApiDataJsonAdapter, which
 * @JsonClass(generateAdapter = true) makes it look up by name.
 */
package pl.dormevia.api.model.verification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All properties are mutable and nullable. A string key missing from the JSON defaults to "" and a
 * missing is_pep defaults to null, while an explicit JSON null becomes null.
 */
@JsonClass(generateAdapter = true)
data class VerificationStep2ApiData(
    @Json(name = "first_name")
    var first_name: String? = "",
    @Json(name = "last_name")
    var last_name: String? = "",
    @Json(name = "citizenship")
    var citizenship: String? = "",
    @Json(name = "country")
    var country: String? = "",
    @Json(name = "company_name")
    var company_name: String? = "",
    @Json(name = "company_identification")
    var company_identification: String? = "",
    @Json(name = "company_place")
    var company_place: String? = "",
    @Json(name = "is_pep")
    var is_pep: Boolean? = null,
    @Json(name = "national_identification_number")
    var national_identification_number: String? = "",
    @Json(name = "birth_date")
    var birth_date: String? = "",
    @Json(name = "identity_card_number")
    var identity_card_number: String? = "",
    @Json(name = "address1")
    var address1: String? = "",
    @Json(name = "address2")
    var address2: String? = ""
)
