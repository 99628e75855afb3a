/*
 * Envelope for JSON that carries a participant object under the "participator" key.
 */
package pl.dormevia.settlements.data.model.participant

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ParticipantWrapper(
    @Json(name = "participator") val participant: Participant
)
