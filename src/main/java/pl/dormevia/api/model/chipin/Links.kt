/*
 * Holds two optional link strings, next and self, both null when absent.
 */
package pl.dormevia.api.model.chipin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Links(
    @Json(name = "next")
    val next: String? = null,
    @Json(name = "self")
    val self: String? = null
)
