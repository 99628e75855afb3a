/*
 * Holds an award's id and picture URL; both are optional and stay null when absent from the JSON.
 */
package pl.dormevia.api.model.chipin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AwardData(
    @Json(name = "id") val id: String? = null,
    @Json(name = "picture_url") val pictureUrl: String? = null
)
