/*
 * Holds one participant's share of an expense: identifiers, the participant, and borrowed and
 * returned amounts. It can be sent as JSON and between Android components as a Parcelable, and it
 * serves data binding as an Observable. Callbacks registered through the Observable methods are
 * kept in registry, and only the borrowed setter notifies them. Parcel writing and reading must
 * keep the same field order.
 */
package pl.dormevia.settlements.data.model.participant

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry

import pl.dormevia.core.base.data.BaseModel

@JsonClass(generateAdapter = true)
open class ExpenseParticipant(

        @Json(name = "id")
        var id: String = "",

        @Json(name = "bill_id")
        var settlementId: String = "",

        @Json(name = "expense_id")
        var expenseId: String = "",

        @Json(name = "participator")
        @SerializedName("participator")
        internal var _participant: Participant = Participant(),

        @Json(name = "borrowed")
        @Transient
        internal var _borrowed: Float = 0F,

        @Json(name = "returned")
        var returned: Float = 0F
) : BaseModel, Parcelable, Observable {

    /**
     * Setting participant also replaces id with the new participant's id, so the two stay equal
     * after any assignment through this property.
     */
    var participant: Participant
        get() = _participant
        set(value) {
            _participant = value
            id = participant.id
        }

    /**
     * Writes that go straight to _borrowed, from the constructor or the parcel, notify no
     * observers; only this setter does.
     */
    var borrowed: Float
        get() = _borrowed
        set(value) {
            _borrowed = value
            // notify property-change observers; 10 is the bound field id
            registry.notifyCallbacks(this, 10, null)
        }

    /**
     * Fields are read in exactly the order writeToParcel writes them; a null string or participant
     * makes the !! checks throw.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readParcelable(Participant::class.java.classLoader)!!,
            parcel.readFloat(),
            parcel.readFloat())

    /**
     * Each instance gets its own registry, created when the object is built, so callbacks never
     * cross between objects.
     */
    val registry = PropertyChangeRegistry()

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        registry.remove(callback)
    }

    /**
     * _borrowed is written directly here, bypassing the notifying setter; this order defines the
     * parcel layout.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(settlementId)
        parcel.writeString(expenseId)
        parcel.writeParcelable(_participant, flags)
        parcel.writeFloat(_borrowed)
        parcel.writeFloat(returned)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is the CREATOR that Android looks up to rebuild instances and arrays from a
     * Parcel.
     */
    companion object CREATOR : Parcelable.Creator<ExpenseParticipant> {
        override fun createFromParcel(parcel: Parcel): ExpenseParticipant {
            return ExpenseParticipant(parcel)
        }

        override fun newArray(size: Int): Array<ExpenseParticipant?> {
            return arrayOfNulls(size)
        }
    }
}
