/*
 * Holds one page of chipin comments read from JSON, together with its links.
 */
package pl.dormevia.api.model.chipin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentsData(
    @Json(name = "links") val links: Links? = null,
    @Json(name = "comments") val comments: List<Comment>? = null
)
