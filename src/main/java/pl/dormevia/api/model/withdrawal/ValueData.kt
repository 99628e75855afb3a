package pl.dormevia.api.model.withdrawal

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValueData(
    @Json(name = "value")
    val value: Double? = null
)
