/*
 * Holds one optional integer counter, read by a Moshi-generated adapter.
 */
package pl.dormevia.api.model.chipin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareCounters(
    @Json(name = "6vnjtn") val jsonMember6vnjtn: Int? = null
)
