/*
 * Holds a settlement chip-in response decoded by the generated Moshi adapter, with defaults for
 * absent keys; the participants list maps to bill_participators for both Moshi and Gson.
 */
package pl.dormevia.settlements.data.model

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import pl.dormevia.core.base.data.BaseModel
import pl.dormevia.settlements.data.model.participant.BillParticipant

@JsonClass(generateAdapter = true)
class SettlementChipinResponse(
        var id: String = "",
        @Json(name = "chip")
        var chipin: Chipin = Chipin(),
        @Json(name = "include_chip_expense_info")
        var includeChipinExpenseInfo: Boolean = false,
        @Json(name = "bill_participators")
        @SerializedName("bill_participators")
        var participants: List<BillParticipant> = emptyList()
) : BaseModel
