/*
 * Models a participant's membership in a bill, with a role code from the companion constants and
 * JSON keys set for Moshi.
 */
package pl.dormevia.settlements.data.model.participant

import androidx.annotation.IntDef
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import pl.dormevia.core.base.data.BaseModel

@JsonClass(generateAdapter = true)
open class BillParticipant(
    @Json(name = "id")
    var id: String = "",

    @Json(name = "bill_id")
    var settlementId: String = "",

    @Json(name = "participator")
    internal var _participant: Participant = Participant(),

    @Json(name = "participant_type")
    @Type
    var participantType: Int = PARTICIPANT
) : BaseModel {

    var participant: Participant
        get() = _participant
        set(value) {
            _participant = value
            // Reads the getter after the assignment, so id becomes the new participant's id,
            // replacing any earlier value.
            id = participant.id
        }

    @IntDef(CREATOR, EDITOR, PARTICIPANT)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Type

    companion object {
        const val CREATOR = 1
        const val EDITOR = 2
        const val PARTICIPANT = 3
    }
}
