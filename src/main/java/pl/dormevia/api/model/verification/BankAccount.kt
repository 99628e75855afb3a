/*
 * Pairs optional bank_number and data strings, each defaulting to null when absent from the JSON.
 */
package pl.dormevia.api.model.verification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankAccount(
    @Json(name = "bank_number") val bankNumber: String? = null,
    @Json(name = "data") val data: String? = null
)
