package pl.dormevia.api.model.chipin

import com.squareup.moshi.Json

/**
 * One entry of a media order change: the media's id and its new place.
 */
data class MediaPatch(
    @Json(name = "id") val id: Long = 0,
    @Json(name = "orderNumber") val orderNumber: Int = 0
)
