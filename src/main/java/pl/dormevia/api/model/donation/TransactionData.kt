/*
 * Holds a transaction's optional id, read from and written as JSON "id".
 */
package pl.dormevia.api.model.donation

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionData (

    @Json(name = "id")
    val id : String? = null

    )
