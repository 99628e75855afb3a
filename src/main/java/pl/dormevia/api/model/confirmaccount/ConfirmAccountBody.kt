/*
 * Request body with optional client and code strings, both null by default.
 */
package pl.dormevia.api.model.confirmaccount

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmAccountBody(
        @Json(name = "client") var client: String? = null,
        @Json(name = "code") var code: String? = null
)
