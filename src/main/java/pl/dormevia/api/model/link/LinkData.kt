/*
 * Link payload that holds an optional LinkType under "type" and a ChipinData under the JSON key
 * "object".
 */
package pl.dormevia.api.model.link

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pl.dormevia.api.model.chipin.ChipinData

@JsonClass(generateAdapter = true)
data class LinkData(

    @Json(name = "type")
    var type: LinkType? = null,

    @Json(name = "object")
    val additionalProperties : ChipinData? = null

)
