package pl.dormevia.api.model.chipin

import com.squareup.moshi.Json

/**
 * One page of chip-ins, as the list and search endpoints return it.
 */
data class ChipinSearchData(
    @Json(name = "chipins") val chipins: List<ChipinData>? = null
)
