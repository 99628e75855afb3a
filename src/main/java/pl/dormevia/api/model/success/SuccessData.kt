/*
 * Holds an optional JSON success flag; isSuccess treats a missing or null flag as false.
 */
package pl.dormevia.api.model.success

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SuccessData {
    @Json(name = "success")
    var success: Boolean? = null

    fun isSuccess() = success ?: false
}
