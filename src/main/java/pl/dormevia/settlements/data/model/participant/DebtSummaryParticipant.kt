/*
 * Holds one participant's balance within a bill, with its borrowed, returned and balanced amounts.
 * It is read from JSON with Moshi and passed between Android components as a Parcelable.
 */
package pl.dormevia.settlements.data.model.participant

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class DebtSummaryParticipant (
    @Json(name = "bill_id")
    var settlementId: String = "",

    @Json(name = "participator")
    var _participant: Participant = Participant(),

    @Json(name = "balanced_amount")
    var balancedAmount: Float = 0f,

    @Json(name = "returned")
    var returned: Float = 0f,

    @Json(name = "borrowed")
    var borrowed: Float = 0f
): ParticipantBase, Parcelable {

    var participant: Participant
        get() = _participant
        set(participant) {
            _participant = participant
        }

    // Always derived from the amounts; the setter only stores into the backing field
    var isDebtPaid: Boolean = false
        get() = borrowed == returned

    /**
     * Reads fields in exactly the order writeToParcel writes them; the !! makes a null bill id or
     * participant in the parcel throw NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readParcelable(Participant::class.java.classLoader)!!,
        parcel.readFloat(),
        parcel.readFloat(),
        parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(settlementId)
        // The participant is written as a nested Parcelable and read back with Participant's class
        // loader in the parcel constructor.
        parcel.writeParcelable(participant, flags)
        parcel.writeFloat(balancedAmount)
        parcel.writeFloat(returned)
        parcel.writeFloat(borrowed)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so Android finds it as the static field that Parcelable requires; newArray
     * returns an array with every slot null.
     */
    companion object CREATOR : Parcelable.Creator<DebtSummaryParticipant> {
        override fun createFromParcel(parcel: Parcel): DebtSummaryParticipant {
            return DebtSummaryParticipant(parcel)
        }

        override fun newArray(size: Int): Array<DebtSummaryParticipant?> {
            return arrayOfNulls(size)
        }
    }
}
