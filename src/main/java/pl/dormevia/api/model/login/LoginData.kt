/*
 * Holds the access_token string read from a JSON object, null when the key is absent.
 */
package pl.dormevia.api.model.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LoginData(
        @Json(name = "access_token")
        val accessToken: String? = null)
