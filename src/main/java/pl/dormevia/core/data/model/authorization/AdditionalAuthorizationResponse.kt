/*
 * Holds an optional authorization block nested under the additional_authorization key.
 */
package pl.dormevia.core.data.model.authorization

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdditionalAuthorizationResponse constructor(
        @Json(name = "additional_authorization") val additionalAuthorization: AdditionalAuthorization? = null)
