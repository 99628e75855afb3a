/*
 * Error detail that carries the "userMessage" string from the JSON, or null when that key is
 * absent.
 */
package pl.dormevia.core.data.model.error

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ErrorData(
    @Json(name = "userMessage") val userMessage: String? = null
)
