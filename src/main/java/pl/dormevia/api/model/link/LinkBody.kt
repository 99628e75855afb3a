/*
 * Request body that pairs an optional client string with an optional query string, both mutable.
 */
package pl.dormevia.api.model.link

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkBody(
    @Json(name = "client")
    var client : String? = null,

    @Json(name = "query")
    var query : String? = null
)
