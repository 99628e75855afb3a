/*
 * Error response body whose "errors" key holds an ErrorData, or null when the key is missing.
 */
package pl.dormevia.core.data.model.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Error(
    @Json(name = "errors") val errors: ErrorData? = null
)
