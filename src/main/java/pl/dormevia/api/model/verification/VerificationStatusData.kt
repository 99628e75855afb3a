/*
 * Pairs an optional integer status with an optional nested BankAccount; account stays mutable
 * after reading.
 */
package pl.dormevia.api.model.verification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerificationStatusData(
    @Json(name = "status") val status: Int? = null,
    @Json(name = "account") var account: BankAccount? = null
)
