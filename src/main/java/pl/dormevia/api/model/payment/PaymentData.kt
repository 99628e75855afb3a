/*
 * Wraps a payments JSON object mapping each string key to a list of Payment records.
 */
package pl.dormevia.api.model.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentData(
    @Json(name = "payments")
    val payments: Map<String, List<Payment>>? = null
)
