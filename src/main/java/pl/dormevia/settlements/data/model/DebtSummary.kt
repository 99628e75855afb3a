/*
 * Holds a debt summary and flattens it into an Android Parcel. The secondary constructor reads the
 * fields back in exactly the order writeToParcel writes them, so the two must always change
 * together.
 */
package pl.dormevia.settlements.data.model

import android.os.Parcel
import android.os.Parcelable

import pl.dormevia.core.base.data.BaseModel
import pl.dormevia.settlements.data.model.participant.DebtSummaryParticipant

open class DebtSummary(
    val isMyDebt : Boolean = false,
    val participantList : MutableList<DebtSummaryParticipant> = ArrayList(),
    val generalAmount : Float = 0F,
    val currency : Currency = Currency(),
    val settlementId : String = ""
) : BaseModel, Parcelable {
    /**
     * Each !! throws NullPointerException if the parcel yields null for the participant list, the
     * currency or the settlement id.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.createTypedArrayList(DebtSummaryParticipant.CREATOR)!!,
        parcel.readFloat(),
        parcel.readParcelable(Currency::class.java.classLoader)!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as a byte, 1 or 0, and any non-zero byte is read back as true.
        parcel.writeByte(if (isMyDebt) 1 else 0)
        parcel.writeTypedList(participantList)
        parcel.writeFloat(generalAmount)
        parcel.writeParcelable(currency, flags)
        parcel.writeString(settlementId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DebtSummary> {
        override fun createFromParcel(parcel: Parcel): DebtSummary {
            return DebtSummary(parcel)
        }

        override fun newArray(size: Int): Array<DebtSummary?> {
            return arrayOfNulls(size)
        }
    }
}
