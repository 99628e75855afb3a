/*
 * Carries five optional strings (bank_number, amount, address, receiiver and title), each bound to
 * its JSON key and defaulting to null.
 */
package pl.dormevia.api.model.verification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerificationData(
    @Json(name = "bank_number") val bankNumber: String? = null,
    @Json(name = "amount") val amount: String? = null,
    @Json(name = "address") val address: String? = null,
    @Json(name = "receiiver") val receiiver: String? = null,
    @Json(name = "title") val title: String? = null
)
