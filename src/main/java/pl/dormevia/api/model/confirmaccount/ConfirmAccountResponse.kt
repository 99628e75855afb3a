/*
 * Response model holding one optional "msg" string, null by default.
 */
package pl.dormevia.api.model.confirmaccount

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmAccountResponse(
        @Json(name = "msg") var msg: String? = null
)
