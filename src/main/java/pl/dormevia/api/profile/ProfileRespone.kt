/*
 * Models a response whose JSON keys "type" and "object" map to two nullable fields, both
 * defaulting to null.
 */
package pl.dormevia.api.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfileRespone (
    @Json(name = "type") var type: String? = null,
    @Json(name = "object") var profileData: ProfileData? = null
)
