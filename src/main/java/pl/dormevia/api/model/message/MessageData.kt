/*
 * Holds the optional msg string of a JSON object, defaulting to null.
 */
package pl.dormevia.api.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageData(
        @Json(name = "msg")
        val message: String? = null
)
