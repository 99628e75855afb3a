/*
 * Carries an access_token string parsed from JSON; an absent key leaves it null.
 */
package pl.dormevia.api.model.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayUTokenData(
        @Json(name = "access_token")
        val accessToken: String? = null)
