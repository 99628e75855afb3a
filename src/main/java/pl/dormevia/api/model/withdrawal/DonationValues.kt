/*
 * Holds one donation setup: a type string, a string-to-string map of values and an optional
 * default integer, all nullable.
 */
package pl.dormevia.api.model.withdrawal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DonationValues(
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "values")
    val values: Map<String, String>? = null,
    @Json(name = "default")
    val default: Int? = null
)
